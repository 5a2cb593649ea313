/*
 * Contract for ad wrappers, driven through loading, display and activity lifecycle calls.
 */
package org.ralnevo.lib.admob;

public interface IAdmobAdapter {
    void loadAd();
    void showAd();
    void pauseAd();
    void resumeAd();
    void destroyAd();
}
