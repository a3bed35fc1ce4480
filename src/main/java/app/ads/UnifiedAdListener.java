package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.bralemex.live.score.CloseActivity;
import com.bralemex.live.score.R;

import i.d.b.a.a.u.k_2;
import i.d.b.a.e.a.e5;

/**
 * Renders an AdMob unified native ad into native_main_container_setc of CloseActivity.
 */
public class UnifiedAdListener implements k_2.a {

    public final CloseActivity activity;

    public UnifiedAdListener(CloseActivity act) {

        this.activity = act;
    }

    @Override
    public void p(k_2 unifiedNativeAd) {

        k_2 currentNativeAd = this.activity.adMobNativeAd;

        // The previously held ad gets a() before being replaced, so the activity holds only the
        // latest ad.
        if (currentNativeAd != null) {

            currentNativeAd.a();
        }

        this.activity.adMobNativeAd = unifiedNativeAd;

        LinearLayout frameLayout = (LinearLayout) this.activity.findViewById(R.id.native_main_container_setc);
        // Inflated with no parent, and attached at the end after the container is cleared.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());

        // Missing optional assets become INVISIBLE so their slots keep layout space. Only the icon
        // uses GONE.
        if (unifiedNativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
        }

        if (unifiedNativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.d());
        }

        // The icon is read through the e5 cast, and a null c hides it.
        e5 nativeAdData = (e5) unifiedNativeAd;
        if (nativeAdData.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdData.c.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.f());
        }

        if (unifiedNativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.h());
        }

        if (unifiedNativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Set after every asset view is assigned and filled.
        adView.setNativeAd(unifiedNativeAd);
        // Cleared first so the container holds just this ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
