// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/** Loads native ads of the formats it was built for, serving them in turn. */
public final class AdLoader {
    private final String adUnitId;
    private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
    private NativeContentAd.OnContentAdLoadedListener contentListener;
    private AdListener adListener;
    private int loads;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (!request.serve("native", adUnitId, adListener)) {
            return;
        }
        loads++;
        // When both listeners are set, this stub alternates formats by load count, with odd loads
        // giving app-install ads; the real SDK serves whichever format its server picks.
        if (contentListener == null || (appInstallListener != null && loads % 2 == 1)) {
            appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(adUnitId, loads, adListener));
        } else {
            contentListener.onContentAdLoaded(new NativeContentAd(adUnitId, loads, adListener));
        }
        adListener.onAdLoaded();
    }

    public static final class Builder {
        private final AdLoader loader;

        public Builder(Context context, String adUnitId) {
            loader = new AdLoader(adUnitId);
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            loader.appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            loader.contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
