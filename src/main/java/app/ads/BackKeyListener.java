package app.ads;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final SplashFragment fragment;

    public BackKeyListener(SplashFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Returns true for every key, so the dialog never handles keys itself. Only Back acts: it
     * closes the dialog and finishes fragment.getActivity().
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.noInternetDialog.dismiss();

            fragment.getActivity().finish();

        }
        return true;
    }
}
