package app.ads;

import android.util.Log;
import android.view.View;

import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdListener;

/**
 * Attached to the AdMob native loader. On onAdFailedToLoad it makes the startappnative view
 * visible; onAdLoaded and onAdClosed do nothing.
 */
public class LoadErrorCallback extends AdListener {
    public final ALGNSplashScreen splashScreen;

    public LoadErrorCallback(ALGNSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAdFailedToLoad(int adErrorCode) {
        Log.e("ghgh","no" );
        splashScreen.findViewById(R.id.startappnative).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {

    }


}
