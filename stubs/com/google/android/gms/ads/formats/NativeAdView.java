// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The root of a native ad's layout: a click on any of its registered views is the ad's click. */
public class NativeAdView extends FrameLayout {
    private final List<View> assetViews = new ArrayList<View>();

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void registerAssetView(View view) {
        assetViews.add(view);
    }

    public void setHeadlineView(View view) {
        registerAssetView(view);
    }

    public void setBodyView(View view) {
        registerAssetView(view);
    }

    public void setCallToActionView(View view) {
        registerAssetView(view);
    }

    public void setImageView(View view) {
        registerAssetView(view);
    }

    /**
     * This only wires clicks on the views registered so far and records no impression.
     */
    public void setNativeAd(final NativeAd ad) {
        OnClickListener click = new OnClickListener() {
            public void onClick(View v) {
                ad.click();
            }
        };
        for (View view : assetViews) {
            view.setOnClickListener(click);
        }
    }
}
