/*
 * Finishes the splash activity when the dialog it is attached to is cancelled, for example by Back
 * or by a touch outside a cancelable dialog.
 */
package app.ads;

import android.content.DialogInterface;

import com.bralemex.live.score.ALGNSplashScreen;

public class SplashCancelListener implements DialogInterface.OnCancelListener {

    public final ALGNSplashScreen splashScreen;

    public SplashCancelListener(ALGNSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        splashScreen.finish();
    }
}
