package app.ads;

import android.content.Intent;
import android.util.Log;

import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.CloseActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Callback for backPressFallbackAd. Both t and r dismiss the loading dialog, open CloseActivity and
 * finish; t also shows a StartApp ad.
 */
public class AdMobInterstitialCallback extends i.d.b.a.a.c {
    public final ALGNSplashScreen splashScreen;

    public AdMobInterstitialCallback(ALGNSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void t(int errorCode) {
        splashScreen.loadingDialog.dismiss();
        Intent addIntent = new Intent(splashScreen, CloseActivity.class);
        splashScreen.startActivity(addIntent);
        splashScreen.finish();
        // Runs after finish(), on the splash screen that is finishing.
        StartAppAd.showAd(splashScreen);
    }

    @Override
    public void B() {
        splashScreen.loadingDialog.dismiss();
        // f() runs only when a() is true; otherwise the case is just logged.
        if (splashScreen.backPressFallbackAd.a()) {
            splashScreen.backPressFallbackAd.f();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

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
        splashScreen.loadingDialog.dismiss();
        Intent addIntent = new Intent(splashScreen, CloseActivity.class);
        splashScreen.startActivity(addIntent);
        splashScreen.finish();
    }
}
