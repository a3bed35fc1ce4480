// Stand-in for an ad service: Facebook Audience Network's banner AdView, not the SDK.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** A plain, empty banner slot. loadAd answers "no fill". */
public class AdView extends LinearLayout implements Ad {

    /**
     * The placement ID and size are ignored here; the SDK requests and sizes the banner with them.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        NoFill.post(this, config.listener);
    }

    /** destroy: the stand-in holds nothing to release. */
    public void destroy() {
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
