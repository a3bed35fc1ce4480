// Stand-in for an ad service: Google Mobile Ads' InterstitialAd, not the SDK.
package com.google.android.gms.ads;

import android.content.Context;

/** loadAd answers "no fill", so isLoaded stays false and show has nothing to show. */
public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; no ad is requested.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        NoFill.post(() -> adListener);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
