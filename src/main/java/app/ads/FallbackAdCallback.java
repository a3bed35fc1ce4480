package app.ads;

import android.util.Log;

import com.bralemex.live.score.ALGNSplashScreen;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Same flow as InterstitialCallback, but driven by liveFallbackAd.
 */
public class FallbackAdCallback extends i.d.b.a.a.c {

    public final ALGNSplashScreen splashScreen;

    public FallbackAdCallback(ALGNSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void t(int errorCode) {
        splashScreen.loadingDialog.show();
        splashScreen.initSettings();
        StartAppAd.showAd(splashScreen);
    }

    @Override
    public void B() {
        splashScreen.loadingDialog.dismiss();
        // f() runs only when a() is true; otherwise the case is just logged.
        if (splashScreen.liveFallbackAd.a()) {
            splashScreen.liveFallbackAd.f();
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
        splashScreen.loadingDialog.show();
        splashScreen.initSettings();
    }
}
