/*
 * Handles a dialog button click by dismissing the dialog, for any button, since which is never
 * checked.
 */
package app.ads;

import android.content.DialogInterface;

import com.bralemex.live.score.ALGNMainActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(final ALGNMainActivity activity) {
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
