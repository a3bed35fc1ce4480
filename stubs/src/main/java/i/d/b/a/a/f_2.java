// Stand-in for an ad service: Google Mobile Ads' AdSize (shrunk name), not the SDK.
package i.d.b.a.a;

import android.content.Context;

public class f_2 {
    private f_2() {
    }

    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp). */
    public static f_2 a(Context context, int width) {
        return new f_2();
    }
}
