package app.ads;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.R;

public class FacebookBannerListener implements AdListener {

    public final ALGNMainActivity activity;

    public FacebookBannerListener(final ALGNMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        LinearLayout fb = (LinearLayout)activity.findViewById(R.id.admobad);
        fb.setVisibility(View.VISIBLE);
        h.i.b.b.V(activity, new EmptyAdLoadListener(activity));
      // Each error adds one more view to the container, and earlier ones stay.
      activity.adFrame = (FrameLayout) activity.findViewById(R.id.ad_view_container);

                                        /* Creates the ad view and add it to the frame */
        activity.adMobBanner = new i.d.b.a.a.h_2(activity);
        // The unit id is read from the static moonConfig at call time.
        activity.adMobBanner.setAdUnitId(SplashFragment.moonConfig);
        activity.adFrame.addView(activity.adMobBanner);

   /* Builds the ad request. */
        i.d.b.a.a.e.a builder;
        i.d.b.a.a.e request;
        builder = new i.d.b.a.a.e.a();
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        request = new i.d.b.a.a.e(builder);

                                        /* Sizes the ad to the screen width. */
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Screen width in dp: 1080 px at density 2.75 gives 392 after truncation.
        int adWidth = (int) (widthPixels / density);
        i.d.b.a.a.f_2 adSize = i.d.b.a.a.f_2.a(activity, adWidth);

        activity.adMobBanner.setAdSize(adSize);

        activity.adMobBanner.a(request);
        // MainBannerAdCallback receives the events from this view.
        activity.adMobBanner.setAdListener(new MainBannerAdCallback(activity));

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
