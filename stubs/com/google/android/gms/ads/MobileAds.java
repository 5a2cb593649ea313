// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** The SDK's settings for the app: its id, and the volume and muting of video ads. */
public final class MobileAds {
    private static float appVolume = 1f;
    private static boolean appMuted;

    private MobileAds() {
    }

    /**
     * This only logs, and sets nothing up.
     */
    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "initialize: appId=" + applicationId);
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static float getAppVolume() {
        return appVolume;
    }

    public static boolean isAppMuted() {
        return appMuted;
    }
}
