/*
 * Ad SDK initialization callback for ALGNMainActivity that has no behaviour. It keeps no state and
 * drops the status it receives, so nothing here depends on whether initialization succeeded.
 */
package app.ads;

import com.bralemex.live.score.ALGNMainActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener that ignores the callback. No action here.
 */

public class MainInitializationListener implements OnInitializationCompleteListener {
    /**
     * The activity argument is neither stored nor used anywhere here.
     */
    public MainInitializationListener(final ALGNMainActivity activity) {
    }

    @Override
    public void onInitializationComplete(final InitializationStatus onInitializationCompleteStatus) {
    }
}
