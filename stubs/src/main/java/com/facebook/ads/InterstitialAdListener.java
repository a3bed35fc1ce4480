// Stand-in for an ad service: Facebook Audience Network's InterstitialAdListener, not the SDK.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
