// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads.formats;

import android.graphics.Color;

import com.google.android.gms.ads.AdListener;

/** A native ad for content: the advertiser's logo beside the texts, and an image. */
public class NativeContentAd extends NativeAd {
    public NativeContentAd(String adUnitId, int load, AdListener adListener) {
        super("Content", adUnitId, load, "Open", Color.rgb(120, 50, 160), Color.rgb(20, 140, 150), adListener);
    }

    public Image getLogo() {
        return getBadge();
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
