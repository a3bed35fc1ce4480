/*
 * Handles events for the Audience Network native ad shown on CloseActivity. A successful load
 * inflates native_layout into the activity's native_ad_container, fills in the ad's text and
 * AdChoices views, and registers the title and call-to-action for clicks. A load error starts an
 * AdMob native request instead, with UnifiedAdListener rendering the result. State is shared with
 * the activity through its public fields nativeAd, nativeAdLayout, adLayout and tag. The
 * activity's nativeAd must already be set when the load completes, or onAdLoaded ignores the ad.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralemex.live.score.CloseActivity;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class CloseNativeAdListener implements NativeAdListener {

    public final CloseActivity activity;

    public CloseNativeAdListener(CloseActivity act) {

        this.activity = act;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Only logs; the downloaded assets are bound to views in onAdLoaded.
        Log.e(this.activity.tag, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Fall back to an AdMob native ad
        String adUnitId = SplashFragment.livesConfig;
        // The ad unit id is whatever the static SplashFragment.livesConfig holds at the moment the
        // error arrives.
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adUnitId);
        // UnifiedAdListener renders the loaded ad, and CloseAdMobNativeListener receives the
        // loader's ad events.
        UnifiedAdListener unifiedAdListener = new UnifiedAdListener(activity);
        loaderBuilder.forUnifiedNativeAd(unifiedAdListener);
        CloseAdMobNativeListener adMobListener = new CloseAdMobNativeListener(activity);
        loaderBuilder.withAdListener(adMobListener);
        // Null when building fails, and then no request is sent.
        AdLoader adLoader = loaderBuilder.build();
        AdRequest.Builder requestData = new AdRequest.Builder();
        requestData.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestData.build();
        if (adLoader != null) {
            adLoader.loadAd(adRequest);
        }

        // The original error is logged after the fallback request has been issued.
        Log.e(this.activity.tag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {

        NativeAd nativeAd = this.activity.nativeAd;

        // Nothing is rendered when the activity holds no native ad.
        if (nativeAd == null) {
            return;
        }

        // A callback for any Ad instance other than the one the activity holds is ignored.
        if (nativeAd != ad) {
            return;
        }

        // Clears any views registered earlier for this ad, so the registration at the end is the
        // only one.
        nativeAd.unregisterView();

        this.activity.nativeAdLayout = (NativeAdLayout) this.activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Inflated with attachToRoot false so the container supplies its layout params, then
        // attached explicitly on the next line.
        this.activity.adLayout = (LinearLayout) inflater.inflate(R.layout.native_layout, this.activity.nativeAdLayout, false);
        this.activity.nativeAdLayout.addView(this.activity.adLayout);

        LinearLayout adChoicesContainer = (LinearLayout) this.activity.adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.activity, nativeAd, this.activity.nativeAdLayout);
        // Emptied first so the new AdOptionsView is the only child, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = (MediaView) this.activity.adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) this.activity.adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) this.activity.adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) this.activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) this.activity.adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) this.activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) this.activity.adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift; its
        // text is set in both cases.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action respond to clicks; the media and icon views are
        // passed separately for the SDK to fill.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(this.activity.adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(this.activity.tag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(this.activity.tag, "Native ad impression logged!");
    }

}
