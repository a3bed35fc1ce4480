/*
 * Renders an AdMob unified native ad into native_main_container_setc. The ad_unified layout is
 * inflated, and each asset view is registered with the UnifiedNativeAdView. Each optional asset is
 * filled or hidden depending on whether the ad supplies it. The finished view replaces whatever
 * the container held. The activity keeps one AdMob native ad in adMobNativeAd, and this listener
 * swaps it.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ALGNSplashScreen splashScreen;

    public NativeAdLoadedCallback(ALGNSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The previously held ad is destroyed before the field is replaced by the new one.
        if (splashScreen.adMobNativeAd != null) {
            splashScreen.adMobNativeAd.destroy();
        }

        splashScreen.adMobNativeAd = ad;
        LinearLayout nativeContainer =
                (LinearLayout) splashScreen.findViewById(R.id.native_main_container_setc);
        // Inflated with a null parent because it is added to nativeContainer by hand at the end.
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) splashScreen.getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
        // Each asset view is registered on the ad view before setNativeAd so the SDK knows which
        // views show which asset.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        // A missing optional asset is set INVISIBLE and keeps its layout space; only the icon uses
        // GONE, which collapses its space.
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Binding comes after all text, images and visibility are set, so the SDK sees the filled
        // views.
        adView.setNativeAd(ad);
        // Old views are removed first, so a later load replaces the shown ad instead of stacking a
        // second one.
        nativeContainer.removeAllViews();
        nativeContainer.addView(adView);
    }
}
