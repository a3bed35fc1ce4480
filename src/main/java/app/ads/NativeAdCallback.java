package app.ads;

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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for the splash screen's Facebook native ad. On error it requests an AdMob native ad
 * with livesConfig instead.
 */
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
        // Ignores callbacks for any ad other than the current splashScreen.nativeAd, and does
        // nothing while that field is null.
        if (splashScreen.nativeAd == null || splashScreen.nativeAd != ad) {
            return;
        }
        // Clears any earlier view registration before the views are bound again.
        splashScreen.nativeAd.unregisterView();

        splashScreen.nativeAdLayout = (NativeAdLayout) splashScreen.findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(splashScreen);
        splashScreen.adContainer =
                (LinearLayout) inflater.inflate(R.layout.native_layout, splashScreen.nativeAdLayout, false);
        splashScreen.nativeAdLayout.addView(splashScreen.adContainer);


        LinearLayout adChoicesContainer = splashScreen.adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(splashScreen, splashScreen.nativeAd, splashScreen.nativeAdLayout);
        // removeAllViews leaves exactly one AdOptionsView, at index 0.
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
        // Only the title and the call-to-action button are registered as clickable. The media and
        // icon views are passed separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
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
        i.d.b.a.a.y.b.l0.g(splashScreen, "context cannot be null");
        fk2 clientApi = pk2.j.b;
        bb adapterCreator = new bb();
        // Builds the loader for adUnitId. NativeAdLoadedCallback handles a loaded ad and
        // LoadErrorCallback handles t.
        dl2 adLoaderBuilder = (dl2) new kk2(clientApi, splashScreen, adUnitId, adapterCreator).b(splashScreen, false);
        NativeAdLoadedCallback loadedCallback = new NativeAdLoadedCallback(splashScreen);
        try {
            // Each RemoteException from the setup calls is only logged, and the next step still
            // runs.
            adLoaderBuilder.Z4(new p5(loadedCallback));
        } catch (RemoteException e) {
            i.d.b.a.a.w.a.O1("Failed to add google native ad listener", e);
        }
        LoadErrorCallback errorCallback = new LoadErrorCallback(splashScreen);
        try {
            adLoaderBuilder.t0(new mj2(errorCallback));
        } catch (RemoteException e) {
            i.d.b.a.a.w.a.O1("Failed to set AdListener.", e);
        }
        i.d.b.a.a.d adLoader;
        try {
            adLoader = new i.d.b.a.a.d(splashScreen, adLoaderBuilder.Y3());
        } catch (RemoteException e) {
            i.d.b.a.a.w.a.K1("Failed to build AdLoader.", e);
            // Stays null when building fails, and then no request is sent.
            adLoader = null;
        }
        zm2 requestBuilder = new zm2();
        requestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER");
        an2 request = new an2(requestBuilder);
        try {
            if (adLoader != null) {
                adLoader.b.U0(tj2.a(adLoader.a_4, request));
            }
        } catch (RemoteException e) {
            i.d.b.a.a.w.a.K1("Failed to load ad.", e);
        }
        // Logged after the fallback request has been sent.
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
