// Stand-in for an ad service: Google Mobile Ads' internal log helpers (shrunk name), not the SDK.
package i.d.b.a.a.w;

import android.util.Log;

public final class a {
    private static final String TAG = "Ads";

    private a() {
    }

    /** Logs a warning with its throwable. */
    public static void O1(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    /** Logs an error with its throwable. */
    public static void K1(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
