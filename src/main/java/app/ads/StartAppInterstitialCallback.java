package app.ads;

import android.util.Log;

import com.bralemex.live.score.ALGNMainActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Processes interstitial callback events. Shows the interstitial once it is loaded, or a StartApp
 * ad when loading fails.
 */

public class StartAppInterstitialCallback extends i.d.b.a.a.c {

    public final ALGNMainActivity activity;

    public StartAppInterstitialCallback(final ALGNMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The loading dialog is dismissed in B, r and t alike, so it never stays up after those calls.
     */
    @Override
    public void B() {
        activity.dialog.dismiss();
        // Shows the interstitial only if it has finished loading.
        if (activity.fallbackAd.a()) {
            activity.fallbackAd.f();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * y, h and G do nothing here.
     */
    @Override
    public void y() {

    }

    @Override
    public void h() {

    }

    @Override
    public void G() {

    }

    @Override
    public void r() {
        activity.dialog.dismiss();
    }

    @Override
    public void t(final int errorCode) {
        activity.dialog.dismiss();
        // Whatever errorCode is, a StartApp ad is shown in its place.
        StartAppAd.showAd(activity);
    }

}
