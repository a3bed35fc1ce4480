/*
 * Listener for the activity's Facebook native ad. On load it inflates native_layout into
 * native_ad_container, fills the title, body, social context, call to action and sponsored label,
 * adds the AdChoices view and registers the title and button for clicks. On error it starts an
 * AdMob native load for the livesConfig unit. NativeAdLoadedCallback renders that result, and
 * LoadErrorCallback handles a second failure by making the StartApp native view visible.
 */
package app.ads;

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
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class NativeAdCallback implements NativeAdListener {
    public final ALGNSplashScreen splashScreen;

    public NativeAdCallback(ALGNSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(splashScreen.tag, "Native ad finished downloading all assets.");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one the activity currently holds, such as an
        // ad that was replaced after its load began.
        if (splashScreen.nativeAd == null || splashScreen.nativeAd != ad) {
            return;
        }
        // Clears any earlier view registration so the ad is bound only to the views created below.
        splashScreen.nativeAd.unregisterView();

        splashScreen.nativeAdLayout = (NativeAdLayout) splashScreen.findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(splashScreen);
        // Inflated with attachToRoot false so the layout parameters come from nativeAdLayout, then
        // added to it on the next line.
        splashScreen.adContainer =
                (LinearLayout) inflater.inflate(R.layout.native_layout, splashScreen.nativeAdLayout, false);
        splashScreen.nativeAdLayout.addView(splashScreen.adContainer);


        LinearLayout adChoicesContainer = splashScreen.adContainer.findViewById(R.id.ad_choices_container);
        // AdOptionsView needs both the ad and its layout; the container is emptied first so only
        // one options view is shown.
        AdOptionsView adOptionsView = new AdOptionsView(splashScreen, splashScreen.nativeAd, splashScreen.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = splashScreen.adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = splashScreen.adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = splashScreen.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = splashScreen.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = splashScreen.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = splashScreen.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = splashScreen.adContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(splashScreen.nativeAd.getAdvertiserName());
        nativeAdBody.setText(splashScreen.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(splashScreen.nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(splashScreen.nativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(splashScreen.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        sponsoredLabel.setText(splashScreen.nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Media and icon views are passed separately; only the views in clickableViews respond to
        // clicks.
        splashScreen.nativeAd.registerViewForInteraction(
                splashScreen.adContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to an AdMob native ad
        String adUnitId = SplashFragment.livesConfig;
        // Builds the loader for adUnitId. NativeAdLoadedCallback handles a loaded ad and
        // LoadErrorCallback handles onAdFailedToLoad.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(splashScreen, adUnitId);
        NativeAdLoadedCallback loadedCallback = new NativeAdLoadedCallback(splashScreen);
        adLoaderBuilder.forUnifiedNativeAd(loadedCallback);
        LoadErrorCallback errorCallback = new LoadErrorCallback(splashScreen);
        adLoaderBuilder.withAdListener(errorCallback);
        // Null when building fails, and then no request is sent.
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequest request = requestBuilder.build();
        if (adLoader != null) {
            adLoader.loadAd(request);
        }
        // Logged after the fallback request has been sent; its result arrives later through the
        // two callbacks set on the builder.
        Log.e(splashScreen.tag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(splashScreen.tag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(splashScreen.tag, "Native ad impression logged!");
    }

}
