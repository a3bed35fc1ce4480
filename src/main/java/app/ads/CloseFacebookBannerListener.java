/*
 * Handles Audience Network banner events for CloseActivity, and only onError acts. When the
 * Facebook banner fails, onError shows the admobad container and initializes the Mobile Ads SDK.
 * It then creates an AdMob AdView inside ad_view_container and loads an anchored adaptive banner
 * sized to the screen width. The new view and its frame are stored in the activity's adFrame and
 * adMobBanner fields, and CloseBannerAdCallback handles that banner's load outcome.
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
import com.bralemex.live.score.CloseActivity;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class CloseFacebookBannerListener implements AdListener {

    public final CloseActivity activity;

    public CloseFacebookBannerListener(final CloseActivity activity) {
        this.activity = activity;
    }

    /**
     * Same steps as the main-screen banner listener, but using this activity's adFrame and
     * adMobBanner.
     */
    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        // The admobad container becomes visible here, before the AdMob banner has loaded;
        // CloseBannerAdCallback shows it again on a successful load.
        LinearLayout fb = (LinearLayout)activity.findViewById(R.id.admobad);
        fb.setVisibility(View.VISIBLE);
        // Initialization reports to CloseInitializationListener, and the steps below run without
        // waiting for it to finish.
        MobileAds.initialize(activity, new CloseInitializationListener(activity));
        activity.adFrame = (FrameLayout) activity.findViewById(R.id.ad_view_container);

                                    /* Creates the ad view and add it to the frame */
        activity.adMobBanner = new AdView(activity);
        activity.adMobBanner.setAdUnitId(SplashFragment.moonConfig);
        // Each onError call adds another AdView to the frame and replaces the activity's
        // adMobBanner reference with the new one.
        activity.adFrame.addView(activity.adMobBanner);

   /* Builds the ad request. */
        AdRequest.Builder builder;
        AdRequest request;
        builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        request = builder.build();

                                    /* Sizes the ad to the screen width. */
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixels over density gives the width in dp, truncated to int. For example, 1080 pixels at
        // density 2.625 gives 411.43, so adWidth is 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        // The size is set before loadAd, since an AdView needs its size before it can load.
        activity.adMobBanner.setAdSize(adSize);

        activity.adMobBanner.loadAd(request);
        activity.adMobBanner.setAdListener(new CloseBannerAdCallback(activity));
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
