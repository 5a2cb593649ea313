/*
 * Turns AdMob listener callbacks for one native placement into engine events named by the
 * constants below, each with the placement name under "ad". A failure event also carries the error
 * code, and leaving the app through the ad sends its event and then refreshes the container.
 */
package org.ralnevo.lib.admob;

import com.google.android.gms.ads.AdListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.ralnevo.lib.core.ralnevo;

/**
 * Listener for Admob native ads
 */
class ralnevo_Admob_Native_AdListener extends AdListener {

    /**
     * These strings are exactly the event ids the engine receives, so the handlers on the engine
     * side must match them as written.
     */
    static String EVENT_AD_FAILED = "nativeDidFailToReceiveAdWithError";
    static String EVENT_AD_LOADED = "nativeDidReceiveAd";
    static String EVENT_AD_DISMISSED = "nativDidDismissScreen";
    static String EVENT_AD_PRESENTING = "nativeWillPresentScreen";
    static String EVENT_AD_LEAVING = "nativeWillLeaveApplication";

    private String placementId;
    private ralnevo_Native_Ad_Container container;


    /**
     * placementId is the name reported in each event; the container is refreshed when the user
     * leaves the app through the ad.
     */
    public ralnevo_Admob_Native_AdListener(String placementId, ralnevo_Native_Ad_Container adContainer){
        this.placementId = placementId;
        this.container = adContainer;
    }

    /**
     * If building the JSON fails, the trace is printed and the event is dropped.
     */
    private void sendEvent(String eventId){
        JSONObject event = new JSONObject();
        try {
            event.put("ad", this.placementId);
            ralnevo.raiseRalneVoEvent(ralnevo_Admob.SDK_KEY, eventId, event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        sendEvent(EVENT_AD_DISMISSED);

    }

    /**
     * Built separately from sendEvent so the event can carry the SDK error code under "error".
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        JSONObject event = new JSONObject();
        try {
            event.put("ad", this.placementId);
            event.put("error", errorCode);
            ralnevo.raiseRalneVoEvent(ralnevo_Admob.SDK_KEY, EVENT_AD_FAILED, event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        sendEvent(EVENT_AD_LEAVING);
        // Runs after the leaving event is sent, so a new ad is requested while the user is outside
        // the app.
        container.refresh();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        sendEvent(EVENT_AD_PRESENTING);

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        sendEvent(EVENT_AD_LOADED);

    }
}
