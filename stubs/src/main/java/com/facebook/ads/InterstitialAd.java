// Stand-in for an ad service: Facebook Audience Network's InterstitialAd, not the SDK.
package com.facebook.ads;

import android.content.Context;

/** loadAd answers "no fill"; show() of an ad that never loaded does nothing. */
public class InterstitialAd implements Ad {

    /**
     * The placement ID is ignored here; the SDK requests ads for it.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        NoFill.post(this, config.listener);
    }

    public boolean show() {
        return false;
    }

    /** destroy: the stand-in holds nothing to release. */
    public void destroy() {
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
