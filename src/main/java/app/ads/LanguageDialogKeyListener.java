/*
 * Key listener for the splash screen's language dialog. On Back it clears the screen's
 * languageDialogShown flag and then finishes that activity; every other key is ignored.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bralemex.live.score.ALGNSplashScreen;

public class LanguageDialogKeyListener implements DialogInterface.OnKeyListener {

    /**
     * The splash activity whose flag and lifecycle this listener changes.
     */
    public final ALGNSplashScreen screen;

    public LanguageDialogKeyListener(ALGNSplashScreen activity) {
        this.screen = activity;
    }

    public boolean onKey(DialogInterface paramDialogInterface, int keyCode,
                         KeyEvent paramKeyEvent) {
        // Back closes the splash activity. Returning false leaves the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.screen.languageDialogShown = false;
            this.screen.finish();
        }
        return false;
    }
}
