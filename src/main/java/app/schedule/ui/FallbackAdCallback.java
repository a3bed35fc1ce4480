/*
 * Shows a Google interstitial that is loaded only after the Facebook interstitial in
 * InterstitialListener fails. Every callback reads and writes the LiveMatchAdapter that built it.
 * Once this ad loads, the loading dialog is hidden and the ad is shown.
 */
package app.schedule.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class FallbackAdCallback extends AdListener {

    public final LiveMatchAdapter adapter;

    public FallbackAdCallback(LiveMatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        adapter.loadingDialog.dismiss();
        if (adapter.fallbackAd.isLoaded()) {
            adapter.fallbackAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {
        adapter.loadingDialog.dismiss();
        // The match screen opens whether this ad is closed or fails to load, so a click always
        // ends at the pending intent.
        adapter.context.startActivity(adapter.pendingIntent);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        adapter.loadingDialog.dismiss();
        adapter.context.startActivity(adapter.pendingIntent);
        StartAppAd.showAd(adapter.context);
    }

    @Override
    public void onAdOpened() {

    }
}
