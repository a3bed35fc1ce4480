/*
 * Retry button of the no-connection dialog: it closes the dialog and runs the connectivity check
 * again, which opens a new dialog if the device is still offline.
 */
package app.ads;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final SplashFragment fragment;

    public RetryClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.noInternetDialog.dismiss();
        fragment.checkNetworkAndLoad();
    }
}
