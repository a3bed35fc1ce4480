// Stand-in for an ad service: no Facebook Audience Network SDK is here.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** No ad can be had here: every load answers onError with "no fill", posted to the main looper. */
final class NoFill {
    private NoFill() {
    }

    static void post(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
