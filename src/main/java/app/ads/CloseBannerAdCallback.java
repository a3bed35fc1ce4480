/*
 * Reacts to AdMob banner events on the CloseActivity screen. A successful load shows the admobad
 * container, and a failed load shows the startappbannerlayout container instead, whatever the
 * error code. The other callbacks do nothing. CloseFacebookBannerListener attaches this callback
 * to the banner it creates.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.CloseActivity;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdListener;

public class CloseBannerAdCallback extends AdListener {

    public final CloseActivity activity;

    public CloseBannerAdCallback(final CloseActivity activity) {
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
        // The activity's current layout must contain startappbannerlayout; otherwise findViewById
        // returns null and setVisibility throws.
        LinearLayout Linear= (LinearLayout)activity.findViewById(R.id.startappbannerlayout);
        Linear.setVisibility(View.VISIBLE);
    }
}
