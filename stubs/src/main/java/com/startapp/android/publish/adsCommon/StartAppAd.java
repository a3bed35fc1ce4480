// Stand-in for an ad service: StartApp's StartAppAd, not the SDK.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** No ad can be had here: showAd shows nothing. */
public final class StartAppAd {
    private StartAppAd() {
    }

    /**
     * Empty, unlike the SDK's splash disabling.
     */
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }
}
