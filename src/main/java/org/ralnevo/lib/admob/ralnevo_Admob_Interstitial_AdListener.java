package org.ralnevo.lib.admob;

/**
 * Listener for Admob interstitials: the banner's events, named with the prefix "interstitial".
 */
class ralnevo_Admob_Interstitial_AdListener extends ralnevo_Admob_Banner_AdListener {

    public ralnevo_Admob_Interstitial_AdListener(String placementId) {
        // Events then read e.g. "interstitialDidReceiveAd", with the same "ad" payload.
        super(placementId, "interstitial");
    }
}
