package app.ads;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bralemex.live.score.ALGNSplashScreen;

public class BackKeyListener2 implements DialogInterface.OnKeyListener {

    public final ALGNSplashScreen screen;

    public BackKeyListener2(ALGNSplashScreen activity) {
        this.screen = activity;
    }

    public boolean onKey(DialogInterface paramDialogInterface, int keyCode,
                         KeyEvent paramKeyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK, and back closes the splash activity. Returning false leaves
        // the event unconsumed.
        if (keyCode == 4) {
            this.screen.languageDialogShown = false;
            this.screen.finish();
        }
        return false;
    }
}
