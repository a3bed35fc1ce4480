// Stand-in for an ad service: Facebook Audience Network's AdOptionsView, not the SDK.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** A plain, empty slot for the ad choices icon. */
public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
