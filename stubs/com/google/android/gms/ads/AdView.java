// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: shows its served ad as a plain coloured strip naming the ad unit and the load. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private int loads;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This shows a local text strip at once, unlike the real banner, which fetches its ad
     * asynchronously.
     */
    public void loadAd(AdRequest request) {
        if (!request.serve("banner", adUnitId, adListener)) {
            return;
        }
        loads++;
        TextView ad = new TextView(getContext());
        ad.setText("Test banner " + adUnitId + " #" + loads);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(25, 60, 140));
        ad.setTextColor(Color.WHITE);
        removeAllViews();
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(getContext())));
        adListener.onAdLoaded();
    }

    /** A click opens the ad's page outside the app. */
    @Override
    public boolean performClick() {
        super.performClick();
        adListener.onAdOpened();
        adListener.onAdLeftApplication();
        return true;
    }

    /** Drops the served ad; the banner shows nothing more. */
    public void destroy() {
        removeAllViews();
    }
}
