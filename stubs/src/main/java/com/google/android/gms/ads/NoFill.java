// Stand-in for an ad service: no Google Mobile Ads SDK is here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** No ad can be had here: every load answers onAdFailedToLoad(ERROR_CODE_NO_FILL), posted to the main looper. */
final class NoFill {
    private NoFill() {
    }

    /** The listener is read when the answer runs, so a listener set just after the load gets it. */
    static void post(final Source source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Where the answer finds the listener. */
    interface Source {
        AdListener listener();
    }
}
