// Stand-in for an ad service: Google Mobile Ads' internal UnifiedNativeAd implementation (shrunk
// name), not the SDK.
package i.d.b.a.e.a;

import android.graphics.drawable.Drawable;

import i.d.b.a.a.u.k_2;

/** Field c = the icon image; c.b_3 = its Drawable. No ad loads here, so none is ever made. */
public abstract class e5 extends k_2 {
    public a c;

    /** A native ad's image. */
    public static class a {
        public Drawable b_3;
    }
}
