// Stand-in for the AdMob SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size; SMART_BANNER is the screen's width by 50 dp. */
public final class AdSize {
    /**
     * Always 50 dp high here, while the real smart banner's height varies with the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getWidthInPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
