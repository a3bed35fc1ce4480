/*
 * Listens for a Facebook native ad for a BallByBallFragment. When that ad loads, the listener
 * fills the fragment's native ad container with an inflated layout bound to the ad. If the
 * Facebook ad fails, onError builds a Google native ad request. A loaded Google ad goes to
 * UnifiedNativeAdListener and a failure goes to FallbackAdListener, so the three listeners form a
 * chain of fallbacks. All state lives in the fragment's public fields (logTag, nativeAd, rootView,
 * nativeAdLayout and adContainer), which this listener both reads and writes.
 */
package app.ads2;

import android.app.Activity;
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.SplashFragment;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdListener implements NativeAdListener {
    /**
     * The fragment whose fields this listener reads and writes. onAdLoaded dereferences its
     * rootView and uses its activity for inflation, so the fragment's view must exist when an ad
     * arrives.
     */
    public final BallByBallFragment fragment;

    public FacebookNativeAdListener(BallByBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e(this.fragment.logTag, "Native ad finished downloading all assets.");
    }

    /**
     * The Google request is started before the Facebook error is logged. Both listeners are
     * attached to the builder before build() builds the loader.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        // Native ad failed to load, request a Google native ad instead
        Activity context = this.fragment.getActivity();
        // The Google loader uses whatever ad unit id the static SplashFragment.livesConfig holds
        // at the moment the Facebook ad fails.
        String adUnitId = SplashFragment.livesConfig;
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, adUnitId);
        UnifiedNativeAdListener unifiedNativeAdListener = new UnifiedNativeAdListener(this.fragment);
        // A successful Google native load goes to UnifiedNativeAdListener, which places that ad in
        // the same fragment.
        loaderBuilder.forUnifiedNativeAd(unifiedNativeAdListener);
        FallbackAdListener fallbackAdListener = new FallbackAdListener(this.fragment);
        // A failed Google load reaches FallbackAdListener, which shows an alternative layout in
        // the fragment.
        loaderBuilder.withAdListener(fallbackAdListener);
        AdLoader adLoader = loaderBuilder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Marks the given device id as a test device for this request only.
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();
        if (adLoader != null) {
            adLoader.loadAd(adRequest);
        }

        Log.e(this.fragment.logTag, "Native ad failed to load: " + error.getErrorMessage());
    }

    /**
     * Acts only when the loaded ad is the same object held in fragment.nativeAd, so a callback for
     * any other ad is ignored. It unregisters earlier view bindings and inflates native_layout
     * into native_ad_container. It then adds the AdChoices view, fills the texts and registers the
     * title and call-to-action as the clickable views.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        if (this.fragment.nativeAd != null && this.fragment.nativeAd == ad) {
            // Unregister last ad
            this.fragment.nativeAd.unregisterView();

            // Add the Ad view into the ad container
            this.fragment.nativeAdLayout = (NativeAdLayout) this.fragment.rootView.findViewById(R.id.native_ad_container);
            // Inflation uses the container as parent with attachToRoot false, so the container's
            // layout params apply; the view is then added explicitly with addView.
            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            // Inflate the Ad view.
            this.fragment.adContainer = (LinearLayout) inflater.inflate(R.layout.native_layout, this.fragment.nativeAdLayout, false);
            this.fragment.nativeAdLayout.addView(this.fragment.adContainer);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = this.fragment.adContainer.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.fragment.getActivity(), this.fragment.nativeAd, this.fragment.nativeAdLayout);
            // Clearing first keeps a single AdOptionsView in the choices container, placed at
            // index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = this.fragment.adContainer.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = this.fragment.adContainer.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = this.fragment.adContainer.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = this.fragment.adContainer.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = this.fragment.adContainer.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = this.fragment.adContainer.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = this.fragment.adContainer.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(this.fragment.nativeAd.getAdvertiserName());
            nativeAdBody.setText(this.fragment.nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(this.fragment.nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the ad has no call to action.
            nativeAdCallToAction.setVisibility(this.fragment.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(this.fragment.nativeAd.getAdCallToAction());
            sponsoredLabel.setText(this.fragment.nativeAd.getSponsoredTranslation());

            // You can use the following to specify the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            // Only the title and the call-to-action button take clicks; the media and icon views
            // are passed to registerViewForInteraction as separate arguments.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            this.fragment.nativeAd.registerViewForInteraction(this.fragment.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d(this.fragment.logTag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d(this.fragment.logTag, "Native ad impression logged!");
    }
}
