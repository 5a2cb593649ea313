// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What one load asks for: the test devices and the extras for each network. */
public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final List<String> testDevices;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        testDevices = new ArrayList<String>(builder.testDevices);
        networkExtras = new HashMap<Class<?>, Bundle>(builder.networkExtras);
    }

    /**
     * Writes the request to the log as the service would receive it, and answers it: an empty ad
     * unit id fails as an invalid request. Returns whether an ad is served.
     */
    boolean serve(String format, String adUnitId, AdListener listener) {
        Bundle admob = networkExtras.get(com.google.ads.mediation.admob.AdMobAdapter.class);
        // This only logs the request, where the real SDK sends it.
        Log.i("Ads", format + " request: adUnitId=" + adUnitId + " testDevices=" + testDevices
                + " npa=" + (admob == null ? null : admob.getString("npa")));
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return false;
        }
        return true;
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<String>();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<Class<?>, Bundle>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
