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
 * Shows each loaded ad in the schedule screen's native container, replacing whatever ad was there
 * before.
 */
public class NativeAdBinder implements k_2.a {
	public final ScheduleFragment owner;

	public NativeAdBinder(ScheduleFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void p(k_2 nativeAd){
		// release the previously shown ad before replacing it
		if(this.owner.adLoader!=null){
			// a() runs on the old ad before the field is overwritten, because this field is the
			// only reference to it kept here.
			this.owner.adLoader.a();
		}
		this.owner.adLoader=nativeAd;
		final LinearLayout layout = (LinearLayout) this.owner.rootView.findViewById(R.id.native_main_container_setc);
		// Inflated with no parent; the view gets its layout params from the container when it is
		// added at the end.
		UnifiedNativeAdView adView = (UnifiedNativeAdView)this.owner. getActivity().getLayoutInflater().inflate(R.layout.ad_unified, null);
		// Every asset view is registered before setNativeAd below, which links the ad to these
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
		((TextView) adView.getHeadlineView()).setText(nativeAd.e());
		if (nativeAd.c() == null) {
			// Missing fields use INVISIBLE so they keep their space and the layout does not shift;
			// only the icon uses GONE and collapses.
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.c());
		}
		if (nativeAd.d() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.d());
		}
		// The icon is read from the concrete e5 type, so any other k_2 implementation makes this
		// cast throw ClassCastException.
		e5 nativeAdImpl = (e5) nativeAd;
		if (nativeAdImpl.c == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b_3);
			adView.getIconView().setVisibility(View.VISIBLE);
		}
		if (nativeAd.f() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.f());
		}
		if (nativeAd.h() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.h());
		}
		if (nativeAd.g() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		if (nativeAd.b() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}
		// Called only after every view is registered and filled.
		adView.setNativeAd(nativeAd);
		// The container only ever holds the latest ad view.
		layout.removeAllViews();
		layout.addView(adView);
	}
}
