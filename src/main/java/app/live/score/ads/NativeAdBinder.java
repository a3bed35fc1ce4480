/*
 * Shows each loaded unified native ad inside the schedule fragment. On every load it destroys the
 * ad the owner held before, stores the new ad in the owner's adMobNativeAd field and inflates the
 * ad_unified layout. It then registers each asset view, fills each asset or hides it when the ad
 * does not supply it, and swaps the result into the native_main_container_setc container. The
 * owner's rootView and activity must still be available when this callback runs.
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

public class NativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
	public final ScheduleFragment owner;

	public NativeAdBinder(ScheduleFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd){
		// release the previously shown ad before replacing it
		if(this.owner.adMobNativeAd!=null){
			// destroy() runs on the old ad before the field is overwritten, because this field is the
			// only reference to it kept here.
			this.owner.adMobNativeAd.destroy();
		}
		this.owner.adMobNativeAd=nativeAd;
		final LinearLayout layout = (LinearLayout) this.owner.rootView.findViewById(R.id.native_main_container_setc);
		// The view is inflated with no parent. It joins the hierarchy only at the final addView,
		// so it is never attached while it is half bound.
		UnifiedNativeAdView adView = (UnifiedNativeAdView)this.owner. getActivity().getLayoutInflater().inflate(R.layout.ad_unified, null);
		// Registering each child with its asset role lets the getters below read back these same
		// views.
		adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
		// Missing text assets use INVISIBLE, which keeps their space in the layout. A missing icon
		// uses GONE instead and collapses its slot.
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
		// The star rating arrives as a Double, and floatValue narrows it for RatingBar.setRating.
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
		// setNativeAd is called only after every asset view is filled, so the ad is tied to a
		// fully populated view.
		adView.setNativeAd(nativeAd);
		// Clearing the container before adding means it holds only the newest ad view, never a
		// stack of old ones.
		layout.removeAllViews();
		layout.addView(adView);
	}
}
