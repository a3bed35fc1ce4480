/*
 * Ad SDK initialization callback for ALGNSplashScreen that takes no action. It can be passed
 * wherever an OnInitializationCompleteListener is required without adding any behaviour.
 */
package app.ads;

import com.bralemex.live.score.ALGNSplashScreen;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The result passed to onInitializationComplete is ignored, and the activity argument is not kept.
 */
public class SplashInitializationListener implements OnInitializationCompleteListener {
    public SplashInitializationListener(ALGNSplashScreen activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
