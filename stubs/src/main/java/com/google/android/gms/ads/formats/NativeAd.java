// Stand-in for an ad service: Google Mobile Ads' formats.NativeAd, not the SDK: only its Image type.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    /** A native ad's image. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
