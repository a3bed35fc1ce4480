// Stand-in for an ad service: Google Mobile Ads' shrunk static helpers, not the SDK.
package i.d.b.a.a.y.b;

import android.content.Context;

public final class l0 {
    private l0() {
    }

    /** Preconditions.checkNotNull(reference, message). */
    public static <T> T g(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** The ads initialiser the application calls; there is no ad service here to start. */
    public static void l(Context context) {
    }
}
