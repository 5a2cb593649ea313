package org.ralnevo.lib.admob;

import com.google.android.gms.ads.AdListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.ralnevo.lib.core.ralnevo;

/**
 * Listener for Admob banners; its events are named with the prefix "adView".
 */
class ralnevo_Admob_Banner_AdListener extends AdListener {

    /**
     * Reported under "ad" in every event, e.g. {"ad":"top"}.
     */
    private String placementId;
    /**
     * Event names are prefix + suffix, e.g. "adView" + "DidReceiveAd".
     */
    private String prefix;

    /**
     * placementId is the placement name reported in each event.
     */
    public ralnevo_Admob_Banner_AdListener(String placementId) {
        this(placementId, "adView");
    }

    /**
     * Lets a subclass raise the same events under its own prefix.
     */
    protected ralnevo_Admob_Banner_AdListener(String placementId, String prefix) {
        this.placementId = placementId;
        this.prefix = prefix;
    }

    /**
     * The event carries the placement name under "ad", and on a failed load the SDK's error code
     * under "error".
     */
    private void sendEvent(String eventId, Integer errorCode) {
        JSONObject event = new JSONObject();
        try {
            event.put("ad", this.placementId);
            // putOpt skips a null value, so only a failed load carries "error".
            event.putOpt("error", errorCode);
            ralnevo.raiseRalneVoEvent(ralnevo_Admob.SDK_KEY, prefix + eventId, event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        sendEvent("DidDismissScreen", null);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        sendEvent("DidFailToReceiveAdWithError", errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        sendEvent("WillLeaveApplication", null);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        sendEvent("WillPresentScreen", null);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        sendEvent("DidReceiveAd", null);
    }
}
