/*
 * Falls back to an adaptive AdMob banner when the Audience Network ad on ALGNSplashScreen fails.
 * It shows the admobad layout, creates an AdView in ad_view_container with
 * SplashFragment.moonConfig as its ad unit, sizes it to the screen width and loads it. The new
 * AdView and its container are stored on the screen's public adMobBanner and adFrame fields.
 * SplashBannerListener receives the banner's events, and the success, click and impression
 * callbacks here do nothing.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SplashAdListener implements AdListener {

    public final ALGNSplashScreen screen;

    public SplashAdListener(ALGNSplashScreen activity){
        this.screen = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        LinearLayout adMobLayout = (LinearLayout) screen.findViewById(R.id.admobad);
        adMobLayout.setVisibility(View.VISIBLE);

        // The completion listener gets the init result; the banner load below proceeds without
        // waiting for it.
        MobileAds.initialize(this.screen, new SplashInitializationListener(this.screen));

        // Create the Adview.
        screen.adFrame = (FrameLayout) this.screen.findViewById(R.id.ad_view_container);
        screen.adMobBanner = new AdView(this.screen);
        screen.adMobBanner.setAdUnitId(SplashFragment.moonConfig);
        screen.adFrame.addView(screen.adMobBanner);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        Display display = screen.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the width to dp, as the adaptive size call expects: 1080 px at density 3.0
        // gives 360.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(screen, adWidth);
        screen.adMobBanner.setAdSize(adSize);
        // Load the adview with the ad request
        screen.adMobBanner.loadAd(adRequest);

        // create the adview listener
        screen.adMobBanner.setAdListener(new SplashBannerListener(this.screen));
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
