/*
 * Takes a loaded Google unified native ad for a BallByBallFragment and shows it in the fragment's
 * native_main_container_setc layout. The listener inflates ad_unified and registers each asset
 * view with the UnifiedNativeAdView. It then fills those views from the ad's assets and hides the
 * ones the ad lacks. Last, it attaches the ad to the view and swaps that view into the container.
 */
package app.ads2;

import android.annotation.SuppressLint;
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

public class UnifiedNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * Its rootView, activity and unifiedNativeAd fields are used; activity supplies the inflater,
     * so it must be set when an ad arrives.
     */
    public final BallByBallFragment fragment;

    public UnifiedNativeAdListener(BallByBallFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any ad already held in unifiedNativeAd is destroyed before it is replaced, so the fragment keeps
     * only the newest ad.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        if (this.fragment.unifiedNativeAd != null) {
            this.fragment.unifiedNativeAd.destroy();
        }
        this.fragment.unifiedNativeAd = nativeAd;
        LinearLayout container = (LinearLayout) this.fragment.rootView.findViewById(R.id.native_main_container_setc);
        // Inflated with a null parent because the view is added to the container by hand at the
        // end.
        @SuppressLint("InflateParams") UnifiedNativeAdView adView = (UnifiedNativeAdView) this.fragment.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Each setter tells the ad view which child shows which asset; the getters below return
        // these same views.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing asset is hidden with INVISIBLE, which keeps its space, except the icon, which
        // uses GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // getStarRating returns a Double, which floatValue converts for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called last, once every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        // Clearing the container first leaves only the newest ad view in it.
        container.removeAllViews();
        container.addView(adView);
    }
}
