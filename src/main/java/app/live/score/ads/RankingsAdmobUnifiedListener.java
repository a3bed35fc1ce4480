/*
 * Builds an AdMob unified native ad view for a RankingsFragment each time an ad loads. It swaps
 * the fragment's adMobNativeAd for the new ad, inflates ad_unified, and registers and fills each
 * asset view from the ad. It then binds the ad with setNativeAd and puts the view in
 * native_main_container_setc. The fragment's rootView and activity must exist when this callback
 * runs.
 */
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
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Fills the RankingsFragment's native_main_container_setc with the ad passed to onUnifiedNativeAdLoaded.
 */
public class RankingsAdmobUnifiedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * The fragment whose adMobNativeAd, rootView and activity this listener reads and writes.
     */
    public final RankingsFragment host;

    public RankingsAdmobUnifiedListener(RankingsFragment fragment) {
        host = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        RankingsFragment fragment = host;
        // The ad already held in adMobNativeAd is destroyed before it is replaced, so the fragment
        // keeps only the newest ad.
        if (fragment.adMobNativeAd != null) {
            fragment.adMobNativeAd.destroy();
        }
        // Stored on the fragment so the next load can destroy it.
        fragment.adMobNativeAd = unifiedNativeAd;
        // Looked up on every load, so repeated loads reuse the same container.
        LinearLayout frameLayout = fragment.rootView.findViewById(R.id.native_main_container_setc);
        // Inflated without a parent, so layout_ attributes on the layout's root are ignored and
        // the container's addView applies its default layout params.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) fragment.getActivity().getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        // Register the views that make up the native ad.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // Each asset view is looked up once and handed to the ad view, and the getters below
        // return it; an id missing from ad_unified would leave that asset null.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Fill the views, hiding those the ad has no asset for.
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        // Body, call to action, price and store follow one pattern: null hides the view with
        // INVISIBLE, and otherwise the view is made visible and given the text.
        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        // A missing icon collapses with GONE, while the other missing assets use INVISIBLE and
        // keep their space.
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            // The drawable is set before the icon is shown, so it does not appear empty here.
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        // The rating comes as a Double, and floatValue converts it for the RatingBar: 4.5 becomes
        // 4.5f.
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The advertiser is the last asset filled; as with the others, a null value keeps its
        // space with INVISIBLE.
        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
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
