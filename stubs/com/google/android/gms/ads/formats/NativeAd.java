// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

import java.util.Collections;
import java.util.List;

/** A served native ad: texts that name its ad unit and load, and solid colour images. */
public abstract class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image badge;
    private final List<Image> images;
    private AdListener adListener;

    /**
     * The texts and solid-colour images are made here rather than served.
     */
    NativeAd(String format, String adUnitId, int load, String callToAction, int badgeColor,
             int imageColor, AdListener adListener) {
        this.headline = format + " ad " + load + " of " + adUnitId;
        this.body = "Served for load " + load + " of " + adUnitId;
        this.callToAction = callToAction;
        this.badge = new Image(new ColorDrawable(badgeColor));
        this.images = Collections.singletonList(new Image(new ColorDrawable(imageColor)));
        this.adListener = adListener;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public List<Image> getImages() {
        return images;
    }

    /** The app-install ad's icon, the content ad's logo. */
    Image getBadge() {
        return badge;
    }

    /** A click on one of the ad's views opens its page outside the app. */
    void click() {
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdLeftApplication();
        }
    }

    /** Releases the ad: it reports no more clicks. */
    public void destroy() {
        adListener = null;
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
