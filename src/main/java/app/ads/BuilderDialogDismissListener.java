/*
 * Button listener for an alert dialog built elsewhere. On any click it calls create() on the
 * stored AlertDialog.Builder and dismisses the dialog that call returns.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class BuilderDialogDismissListener implements DialogInterface.OnClickListener {

    public final AlertDialog.Builder builder;

    public BuilderDialogDismissListener(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The clicked dialog argument and the button index are unused.
        this.builder.create().dismiss();
    }
}
