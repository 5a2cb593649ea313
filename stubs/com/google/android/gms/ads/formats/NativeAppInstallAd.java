// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads.formats;

import android.graphics.Color;

import com.google.android.gms.ads.AdListener;

/** A native ad for an app: an icon beside the texts, and an image. */
public class NativeAppInstallAd extends NativeAd {
    public NativeAppInstallAd(String adUnitId, int load, AdListener adListener) {
        super("App install", adUnitId, load, "Install", Color.rgb(40, 150, 70), Color.rgb(230, 140, 30), adListener);
    }

    public Image getIcon() {
        return getBadge();
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
