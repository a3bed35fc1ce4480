/*
 * Reacts to the AdMob banner that SplashAdListener creates on ALGNSplashScreen; only load success
 * and load failure change the screen. A failed load reveals the startappbannerlayout layout, and
 * opening, closing, clicking and leaving the app are ignored.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdListener;

/**
 * AdMob banner listener. onAdLoaded reveals the AdMob layout.
 */
public class SplashBannerListener extends AdListener {

    public final ALGNSplashScreen screen;

    public SplashBannerListener(ALGNSplashScreen activity){
        this.screen = activity;
    }

    @Override
    public void onAdLoaded() {

        LinearLayout adMobLayout = (LinearLayout) screen.findViewById(R.id.admobad);
        adMobLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailedToLoad(int error) {

        // The error code is not inspected; every failure reveals the same layout.
        LinearLayout startAppLayout = (LinearLayout) screen.findViewById(R.id.startappbannerlayout);
        startAppLayout.setVisibility(View.VISIBLE);
    }
}
