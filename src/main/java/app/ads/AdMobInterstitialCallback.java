package app.ads;

import android.content.Intent;
import android.util.Log;

import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.CloseActivity;
import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Callback for backPressFallbackAd. Both onAdFailedToLoad and onAdClosed dismiss the loading dialog,
 * open CloseActivity and finish; onAdFailedToLoad also shows a StartApp ad.
 */
public class AdMobInterstitialCallback extends AdListener {
    public final ALGNSplashScreen splashScreen;

    public AdMobInterstitialCallback(ALGNSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        splashScreen.loadingDialog.dismiss();
        Intent addIntent = new Intent(splashScreen, CloseActivity.class);
        splashScreen.startActivity(addIntent);
        splashScreen.finish();
        // Runs after finish(), on the splash screen that is finishing.
        StartAppAd.showAd(splashScreen);
    }

    @Override
    public void onAdLoaded() {
        splashScreen.loadingDialog.dismiss();
        // show() runs only when isLoaded() is true; otherwise the case is just logged.
        if (splashScreen.backPressFallbackAd.isLoaded()) {
            splashScreen.backPressFallbackAd.show();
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
        splashScreen.loadingDialog.dismiss();
        Intent addIntent = new Intent(splashScreen, CloseActivity.class);
        splashScreen.startActivity(addIntent);
        splashScreen.finish();
    }
}
