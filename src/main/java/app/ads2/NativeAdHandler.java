/*
 * Draws a Facebook Audience Network native ad into an OverByOverFragment once it loads. The
 * handler keeps no state of its own: it reads the fragment's nativeAd and rootView and writes
 * nativeAdLayout and adContainer back. It inflates native_layout into native_ad_container, fills
 * in the texts and the AdChoices view, then registers the views for clicks. Media, impression and
 * click callbacks are ignored.
 */
package app.ads2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralemex.live.score.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks for the Facebook native ad of an OverByOverFragment: a loaded ad is drawn into
 * native_ad_container; a failed load is logged.
 */
public class NativeAdHandler implements NativeAdListener {
    public final OverByOverFragment fragment;

    public NativeAdHandler(OverByOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Only logs under the fragment's tag; no retry or other ad follows a failed load.
        Log.e(this.fragment.logTag, "Native ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This check drops callbacks for any ad other than the one the fragment holds now, such as
        // an earlier request the fragment has replaced.
        if (this.fragment.nativeAd != null && this.fragment.nativeAd == ad) {
            // Clears any earlier view registration of this ad before new views are registered.
            this.fragment.nativeAd.unregisterView();
            this.fragment.nativeAdLayout = (NativeAdLayout) this.fragment.rootView.findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            // Inflating with the layout as parent but attachToRoot false gives the row that
            // parent's layout params; the next line's addView attaches it.
            this.fragment.adContainer = (LinearLayout) inflater.inflate(R.layout.native_layout, this.fragment.nativeAdLayout, false);
            this.fragment.nativeAdLayout.addView(this.fragment.adContainer);

            LinearLayout adChoicesContainer = this.fragment.adContainer.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.fragment.getActivity(), this.fragment.nativeAd, this.fragment.nativeAdLayout);
            // Cleared first so the choices container holds only one AdOptionsView.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            MediaView nativeAdIcon = this.fragment.adContainer.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = this.fragment.adContainer.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = this.fragment.adContainer.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = this.fragment.adContainer.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = this.fragment.adContainer.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = this.fragment.adContainer.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = this.fragment.adContainer.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(this.fragment.nativeAd.getAdvertiserName());
            nativeAdBody.setText(this.fragment.nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(this.fragment.nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
            nativeAdCallToAction.setVisibility(this.fragment.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(this.fragment.nativeAd.getAdCallToAction());
            sponsoredLabel.setText(this.fragment.nativeAd.getSponsoredTranslation());

            // Only the title and the call-to-action button are passed as clickable; the body and
            // social context texts are not.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Registration comes last, after every view is filled, and binds the ad to the
            // container together with its media and icon views.
            this.fragment.nativeAd.registerViewForInteraction(this.fragment.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
