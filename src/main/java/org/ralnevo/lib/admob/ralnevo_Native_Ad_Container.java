package org.ralnevo.lib.admob;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import org.ralnevo.lib.core.ralnevo;

/**
 * One native placement: its AdLoader, which takes app-install and content ads, and the ad it
 * loaded last.
 */
public class ralnevo_Native_Ad_Container implements IAdmobAdapter {

    public AdLoader adLoader;
    /** 0 until an ad is loaded; 1: an app-install ad in appInstallAd; 2: a content ad in contentAd. */
    public int adType = 0;
    public NativeAppInstallAd appInstallAd;
    public NativeContentAd contentAd;
    public boolean isLoaded = false;
    public long loadedAtMillis = 0L;
    /** Id of the view that ralnevo.bindNativeView put on the activity; -1 while unbound. */
    public int boundViewId = -1;

    public ralnevo_Native_Ad_Container(String adId, String name) {
        // Built once per container. Each loadAd asks for either kind of ad, and whichever arrives
        // decides adType.
        adLoader = new AdLoader.Builder(ralnevo.getActivity(), adId)
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        // A load of one kind leaves the field of the other kind holding its older
                        // ad, so adType, not a null check, tells which ad is current.
                        appInstallAd = ad;
                        loaded(1);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    public void onContentAdLoaded(NativeContentAd ad) {
                        contentAd = ad;
                        loaded(2);
                    }
                })
                .withAdListener(new ralnevo_Admob_Native_AdListener(name, this))
                .build();
    }

    /**
     * Nothing in this class clears isLoaded, so it stays true while a refresh is pending.
     */
    private void loaded(int type) {
        adType = type;
        isLoaded = true;
        loadedAtMillis = System.currentTimeMillis();
    }

    /**
     * Loads a replacement ad; a bound view shows the old one until the placement is bound again.
     */
    public void refresh() {
        // The answer to this request replaces adType and loadedAtMillis when it arrives.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void loadAd() {
        refresh();
    }

    /** A native ad is shown by binding its view, through createNativeAd. */
    @Override
    public void showAd() {
    }

    /** A native ad has no pause or resume step. */
    @Override
    public void pauseAd() {
    }

    @Override
    public void resumeAd() {
    }

    @Override
    public void destroyAd() {
        // After refreshes both kinds may be held, so each one is destroyed.
        if (appInstallAd != null) {
            appInstallAd.destroy();
        }
        if (contentAd != null) {
            contentAd.destroy();
        }
        // -1 is View.NO_ID, which findViewById never matches, so an unbound container removes
        // nothing.
        ralnevo.removeView(boundViewId);
        // A later bind or destroy then does not look up the removed view.
        boundViewId = -1;
    }
}
