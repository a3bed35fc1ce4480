// Stand-in for an ad service: StartApp's StartAppSDK, not the SDK.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** There is no ad service here to start. */
public final class StartAppSDK {
    private StartAppSDK() {
    }

    /**
     * The arguments are ignored, unlike the SDK.
     */
    public static void init(Context context, String appId, SDKAdPreferences preferences) {
    }
}
