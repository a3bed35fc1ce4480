package app.live.score.ads;

import android.app.Activity;
import android.os.RemoteException;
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

import i.d.b.a.a.y.b.l0;
import i.d.b.a.e.a.an2;
import i.d.b.a.e.a.bb;
import i.d.b.a.e.a.dl2;
import i.d.b.a.e.a.fk2;
import i.d.b.a.e.a.kk2;
import i.d.b.a.e.a.mj2;
import i.d.b.a.e.a.p5;
import i.d.b.a.e.a.pk2;
import i.d.b.a.e.a.tj2;
import i.d.b.a.e.a.zm2;
import app.ads.SplashFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad callbacks for a PointsTableFragment. A load builds the ad view in the fragment's
 * layout. A load error requests an AdMob native ad in its place.
 */
public class FacebookAdListener implements NativeAdListener {
    public final PointsTableFragment host;

    public FacebookAdListener(PointsTableFragment fragment) {
        host = fragment;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        PointsTableFragment fragment = host;
        // Callbacks for any ad other than the fragment's current nativeAd are ignored, so a late
        // result from a replaced request cannot fill the layout.
        if (fragment.nativeAd == null || fragment.nativeAd != ad) {
            return;
        }
        // Unregister last ad
        fragment.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        fragment.adLayout = fragment.rootView.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        // Inflate the Ad view.
        fragment.adContainer = (LinearLayout) inflater.inflate(R.layout.native_layout, fragment.adLayout, false);
        // The layout was inflated with attachToRoot false, so the returned view is the
        // LinearLayout itself and is attached here explicitly.
        fragment.adLayout.addView(fragment.adContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = fragment.adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(fragment.getActivity(), fragment.nativeAd, fragment.adLayout);
        // Cleared first so the choices container never holds more than one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = fragment.adContainer.findViewById(R.id.native_ad_icon);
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
        PointsTableFragment fragment = host;
        Activity c = fragment.getActivity();
        // The fallback request uses the hosting activity as its context and the id held in
        // SplashFragment.livesConfig.
        String id = SplashFragment.livesConfig;

        l0.g(c, "context cannot be null");
        fk2 adClient = pk2.j.b;
        bb adapterCreator = new bb();
        dl2 adLoaderImpl = (dl2) new kk2(adClient, c, id, adapterCreator).b(c, false);
        // Each step sits in its own try block, so a RemoteException is logged and the following
        // steps still run. AdmobUnifiedAdListener fills the fragment's native container, and
        // AdmobAdListener shows the startappnative view.
        try {
            adLoaderImpl.Z4(new p5(new AdmobUnifiedAdListener(fragment)));
        } catch (RemoteException e) {
            i.d.b.a.a.w.a.O1("Failed to add google native ad listener", e);
        }
        try {
            adLoaderImpl.t0(new mj2(new AdmobAdListener(fragment)));
        } catch (RemoteException e) {
            i.d.b.a.a.w.a.O1("Failed to set AdListener.", e);
        }

        i.d.b.a.a.d adLoader = null;

        try {
            adLoader = new i.d.b.a.a.d(c, adLoaderImpl.Y3());
        } catch (RemoteException e) {
            i.d.b.a.a.w.a.K1("Failed to build AdLoader.", e);
        }

        // Build the ad request with a test device
        zm2 requestBuilder = new zm2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        an2 request = new an2(requestBuilder);
        try {
            if (adLoader != null) {
                adLoader.b.U0(tj2.a(adLoader.a_4, request));
            }
        } catch (RemoteException e) {
            i.d.b.a.a.w.a.K1("Failed to load ad.", e);
        }
        // The error is logged only after the fallback request has been issued.
        Log.e(host.tag, "Native ad failed to load: " + error.getErrorMessage());
    }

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
