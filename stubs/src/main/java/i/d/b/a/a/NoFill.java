// Stand-in for an ad service: no Google Mobile Ads SDK is here.
package i.d.b.a.a;

import android.os.Handler;
import android.os.Looper;

/** No ad can be had here: every load answers t(ERROR_CODE_NO_FILL), posted to the main looper. */
public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    /** The listener is read when the answer runs, so a listener set just after the load gets it. */
    public static void post(final Source source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                c listener = source.listener();
                if (listener != null) {
                    listener.t(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public interface Source {
        c listener();
    }
}
