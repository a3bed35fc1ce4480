/*
 * AdMob listener for an interstitial requested by ALGNMainActivity, sharing that activity's
 * loading dialog and fallbackAd. Every end event (loaded, closed, failed) dismisses the dialog
 * first. After that, a load shows fallbackAd if it is ready, and a failure shows a StartApp ad
 * instead.
 */
package app.ads;

import android.util.Log;

import com.bralemex.live.score.ALGNMainActivity;
import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Processes interstitial callback events. Shows the interstitial once it is loaded, or a StartApp
 * ad when loading fails.
 */

public class MainInterstitialCallback extends AdListener {

    public final ALGNMainActivity activity;

    public MainInterstitialCallback(final ALGNMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The loading dialog is dismissed in onAdLoaded, onAdClosed and onAdFailedToLoad alike, so it never stays up after those calls.
     */
    @Override
    public void onAdLoaded() {
        // Dismissed before any ad is shown, so the dialog is gone whichever branch follows.
        activity.dialog.dismiss();
        // Shows the interstitial only if it has finished loading.
        if (activity.fallbackAd.isLoaded()) {
            activity.fallbackAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * onAdOpened, onAdLeftApplication and onAdClicked do nothing here.
     */
    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        // Closing the ad dismisses the dialog again; calling dismiss on a dialog that is already
        // dismissed has no effect.
        activity.dialog.dismiss();
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        activity.dialog.dismiss();
        // Whatever errorCode is, a StartApp ad is shown in its place.
        StartAppAd.showAd(activity);
    }

}
