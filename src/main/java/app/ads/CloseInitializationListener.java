/*
 * Initialization callback for the ad SDK on CloseActivity that does nothing. The constructor
 * ignores its activity and onInitializationComplete ignores the status, so the listener only fills
 * the required argument.
 */
package app.ads;

import com.bralemex.live.score.CloseActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class CloseInitializationListener implements OnInitializationCompleteListener {
    /**
     * The activity argument is neither stored nor used anywhere here.
     */
    public CloseInitializationListener(final CloseActivity activity) {
    }

    @Override
    public void onInitializationComplete(final InitializationStatus onInitializationCompleteStatus) {
    }
}
