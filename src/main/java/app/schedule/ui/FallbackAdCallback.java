package app.schedule.ui;

import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Callbacks for the fallback loader created in InterstitialListener.onError.
 */
public class FallbackAdCallback extends i.d.b.a.a.c {

    public final LiveMatchAdapter adapter;

    public FallbackAdCallback(LiveMatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void B() {
        // Dismisses the dialog but starts no screen.
        adapter.loadingDialog.dismiss();
        if (adapter.adLoader.a()) {
            adapter.adLoader.f();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void G() {

    }

    @Override
    public void h() {

    }

    @Override
    public void r() {
        adapter.loadingDialog.dismiss();
        adapter.context.startActivity(adapter.pendingIntent);
    }

    @Override
    public void t(int i) {
        // Starts the pending screen, then shows a StartAppAd as well.
        adapter.loadingDialog.dismiss();
        adapter.context.startActivity(adapter.pendingIntent);
        StartAppAd.showAd(adapter.context);
    }

    @Override
    public void y() {

    }
}
