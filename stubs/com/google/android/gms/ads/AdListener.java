// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads;

/** Told what happens to an ad: loaded or failed, opened, closed, left the app through a click. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
