// Stands for a library class R8 merged (shrunk name) holding a static the code calls:
// V(context, listener) = Google Mobile Ads' MobileAds.initialize, an ad service that has nothing
// to set up here.
package h.i.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class b {
    private b() {
    }

    /** MobileAds.initialize: reports completion to the listener on the main looper. */
    public static void V(Context context, final i.d.b.a.a.x.c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new i.d.b.a.a.x.b() {
        }));
    }
}
