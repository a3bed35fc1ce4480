/*
 * Handles the callbacks of a com.facebook.ads native ad requested for a RankingsFragment, and
 * works directly on the fragment's public fields. onAdLoaded first checks that the callback is for
 * the fragment's current nativeAd. It then inflates native_layout into native_ad_container, fills
 * it from the ad and registers its views for clicks. onError instead builds an AdMob AdLoader
 * whose two listeners write into the same fragment, so the fragment's ad slot is the state both
 * networks share. The remaining callbacks only log under the fragment's tag.
 */
package app.live.score.ads;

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
import com.facebook.ads.NativeAdListener;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.SplashFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad callbacks for a RankingsFragment. A load builds the ad view in the fragment's layout.
 * A load error requests an AdMob native ad in its place.
 */
public class RankingsFacebookAdListener implements NativeAdListener {
    /**
     * The fragment whose views and nativeAd every callback reads and writes; its tag is used for
     * every log line.
     */
    public final RankingsFragment host;

    /**
     * Keeps the fragment for all later callbacks, so one listener serves one fragment.
     */
    public RankingsFacebookAdListener(RankingsFragment fragment) {
        host = fragment;
    }

    /**
     * Builds the visible ad from scratch on each call: a new native_layout container is inflated
     * and appended to native_ad_container.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // The fragment's rootView and activity must still be available when a load arrives,
        // because both are used below without checks.
        RankingsFragment fragment = host;
        // Callbacks for any ad other than the fragment's current nativeAd are ignored, so a late
        // result from a replaced request cannot fill the layout.
        if (fragment.nativeAd == null || fragment.nativeAd != ad) {
            return;
        }
        // Unregister last ad
        fragment.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        fragment.nativeAdLayout = fragment.rootView.findViewById(R.id.native_ad_container);
        // The inflater comes from the fragment's activity, so the ad view takes that activity's
        // theme.
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        // Inflate the Ad view.
        fragment.adContainer = (LinearLayout) inflater.inflate(R.layout.native_layout, fragment.nativeAdLayout, false);
        // The layout was inflated with attachToRoot false, so the returned view is the
        // LinearLayout itself and is attached here explicitly.
        fragment.nativeAdLayout.addView(fragment.adContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = fragment.adContainer.findViewById(R.id.ad_choices_container);
        // AdOptionsView takes the ad layout as its third argument, which is the same container the
        // ad content was added to.
        AdOptionsView adOptionsView = new AdOptionsView(fragment.getActivity(), fragment.nativeAd, fragment.nativeAdLayout);
        // Cleared first so the choices container never holds more than one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = fragment.adContainer.findViewById(R.id.native_ad_icon);
        // Every lookup here assumes native_layout defines these ids; a missing id gives null, and
        // the setText calls below then throw.
        TextView nativeAdTitle = fragment.adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = fragment.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = fragment.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = fragment.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = fragment.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = fragment.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(fragment.nativeAd.getAdvertiserName());
        nativeAdBody.setText(fragment.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fragment.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between ads with and without a call to action.
        nativeAdCallToAction.setVisibility(fragment.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fragment.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(fragment.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered for clicks; the media and
        // icon views are passed separately below.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        fragment.nativeAd.registerViewForInteraction(fragment.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Ad error callback: fall back to an AdMob native ad
        RankingsFragment fragment = host;
        // Unlike onAdLoaded, this path does not compare ad with fragment.nativeAd, so an error
        // from any request starts a fallback load.
        Activity c = fragment.getActivity();
        // The fallback request uses the hosting activity as its context and the id held in
        // SplashFragment.livesConfig.
        String id = SplashFragment.livesConfig;

        // The builder gets the activity as its context and livesConfig as the AdMob ad unit id.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(c, id);
        // RankingsAdmobUnifiedListener fills the fragment's native container, and RankingsAdmobAdListener shows
        // the startappnative view.
        adLoaderBuilder.forUnifiedNativeAd(new RankingsAdmobUnifiedListener(host));
        adLoaderBuilder.withAdListener(new RankingsAdmobAdListener(host));

        // A loader is built once per error, so every failure issues a fresh AdMob request.
        AdLoader adLoader = adLoaderBuilder.build();

        // Build the ad request with a test device
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest request = requestBuilder.build();
        if (adLoader != null) {
            adLoader.loadAd(request);
        }
        // The error is logged only after the fallback request has been issued.
        Log.e(host.tag, "Native ad failed to load: " + error.getErrorMessage());
    }

    /**
     * Only logs; clicks themselves are handled through the views registered in onAdLoaded.
     */
    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d(host.tag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(host.tag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e(host.tag, "Native ad finished downloading all assets.");
    }
}
