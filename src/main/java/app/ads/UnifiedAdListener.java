/*
 * Renders an AdMob unified native ad into CloseActivity when the loader built in
 * CloseNativeAdListener.onError delivers one. It destroys the ad held in the activity's
 * adMobNativeAd field and stores the new one there. It then inflates ad_unified and maps each
 * asset view onto the UnifiedNativeAdView. Each asset is filled in or hidden depending on whether
 * the ad supplies it, and the finished view replaces the contents of native_main_container_setc.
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
import com.bralemex.live.score.CloseActivity;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class UnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final CloseActivity activity;

    public UnifiedAdListener(CloseActivity act) {

        this.activity = act;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        UnifiedNativeAd currentNativeAd = this.activity.adMobNativeAd;

        // The previously held ad is destroyed before being replaced, so the activity holds only the
        // latest ad.
        if (currentNativeAd != null) {

            currentNativeAd.destroy();
        }

        this.activity.adMobNativeAd = unifiedNativeAd;

        LinearLayout frameLayout = (LinearLayout) this.activity.findViewById(R.id.native_main_container_setc);
        // Inflated with a null parent, so it gets no layout params from the container; it is
        // attached at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);

        // These registrations tell the SDK which view shows each asset, and the getters below
        // return these same views, so they must come before the casts and setNativeAd.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

        // The headline above is set unconditionally, while each optional text asset is checked for
        // null and made INVISIBLE when missing, keeping its space so the layout does not shift.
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

        // A null icon hides it.
        if (unifiedNativeAd.getIcon() == null) {
            // Unlike the text assets, the icon uses GONE, so its space collapses.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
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

        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is populated, binding the ad to this view for click and
        // impression handling.
        adView.setNativeAd(unifiedNativeAd);
        // Clearing first leaves this ad view as the container's only child, replacing any earlier
        // one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
