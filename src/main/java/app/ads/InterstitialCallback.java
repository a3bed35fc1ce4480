package app.ads;

import android.util.Log;

import com.bralemex.live.score.ALGNSplashScreen;
import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Callback for scheduleFallbackAd. On onAdFailedToLoad or onAdClosed the loading dialog is shown
 * and initSettings runs; onAdFailedToLoad also shows a StartApp ad.
 */
public class InterstitialCallback extends AdListener {
    public final ALGNSplashScreen splashScreen;

    public InterstitialCallback(ALGNSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        splashScreen.loadingDialog.show();
        splashScreen.initSettings();
        StartAppAd.showAd(splashScreen);
    }

    @Override
    public void onAdLoaded() {
        splashScreen.loadingDialog.dismiss();
        // show() runs only when isLoaded() is true; otherwise the case is just logged.
        if (splashScreen.scheduleFallbackAd.isLoaded()) {
            splashScreen.scheduleFallbackAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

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
        splashScreen.loadingDialog.show();
        splashScreen.initSettings();
    }
}
