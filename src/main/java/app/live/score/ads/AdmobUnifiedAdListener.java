package app.live.score.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.bralemex.live.score.R;

import i.d.b.a.e.a.e5;
import i.d.b.a.a.u.k_2;

/**
 * Fills the PointsTableFragment's native_main_container_setc with the ad passed to p.
 */
public class AdmobUnifiedAdListener implements k_2.a {
    public final PointsTableFragment host;

    public AdmobUnifiedAdListener(PointsTableFragment fragment) {
        host = fragment;
    }

    @Override
    public void p(k_2 unifiedNativeAd) {
        PointsTableFragment fragment = host;
        // The ad already held in rankingsLoader gets a() before it is replaced, so the fragment
        // keeps only the newest ad.
        if (fragment.rankingsLoader != null) {
            fragment.rankingsLoader.a();
        }
        fragment.rankingsLoader = unifiedNativeAd;
        LinearLayout frameLayout = fragment.rootView.findViewById(R.id.native_main_container_setc);
        // Inflated without a parent, so layout_ attributes on the layout's root are ignored and
        // the container's addView applies its default layout params.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) fragment.getActivity().getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        // Register the views that make up the native ad.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Fill the views, hiding those the ad has no asset for.
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());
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
        e5 nativeAdImpl = (e5) unifiedNativeAd;
        // A missing icon collapses with GONE, while the other missing assets use INVISIBLE and
        // keep their space.
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b_3);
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
        // Called after all asset views are registered and filled, so the ad is bound to the
        // finished view.
        adView.setNativeAd(unifiedNativeAd);

        // Clearing first keeps exactly one ad view in the container across repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
