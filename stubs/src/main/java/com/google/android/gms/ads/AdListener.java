// Stand-in for an ad service: Google Mobile Ads' AdListener, not the SDK.
package com.google.android.gms.ads;

/** Here only onAdFailedToLoad is ever called: every load answers "no fill". */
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

    public void onAdClicked() {
    }
}
