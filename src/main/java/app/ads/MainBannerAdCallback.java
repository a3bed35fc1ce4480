/*
 * Reacts to AdMob banner events on ALGNMainActivity. A load shows the admobad container, and a
 * failure of any error code shows startappbannerlayout. The remaining callbacks are empty.
 * FacebookBannerListener attaches this callback to the fallback banner it creates.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdListener;

/**
 * Processes banner callback events.
 */

public class MainBannerAdCallback extends AdListener {

    public final ALGNMainActivity activity;

    public MainBannerAdCallback(final ALGNMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClicked() {

    }

    /**
     * onAdLoaded reveals the admobad layout.
     */
    @Override
    public void onAdLoaded() {
        LinearLayout fb = (LinearLayout)activity.findViewById(R.id.admobad);
        fb.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        // Nothing here hides admobad, which FacebookBannerListener has already made visible, so
        // both containers can end up shown.
        LinearLayout Linear= (LinearLayout)activity.findViewById(R.id.startappbannerlayout);
        Linear.setVisibility(View.VISIBLE);
    }
}
