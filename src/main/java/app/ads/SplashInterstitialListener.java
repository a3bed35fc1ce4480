/*
 * Drives the splash interstitial through the Audience Network listener and shares state with
 * SplashFragment through its interstitialAd and adController fields. The ad is shown as soon as it
 * loads. Dismissing it starts ALGNSplashScreen and finishes the current activity. On an error, an
 * AdMob interstitial is placed in adController instead.
 */
package app.ads;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.bralemex.live.score.ALGNSplashScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashInterstitialListener implements InterstitialAdListener {

    public final SplashFragment fragment;

    public SplashInterstitialListener(final SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {

    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // The ad is shown straight from the load callback, with no user step in between;
        // interstitialAd must already be set on the fragment.
        fragment.interstitialAd.show();
    }

    @Override
    public void onLoggingImpression(final Ad ad) {

    }

    @Override
    public void onAdClicked(final Ad ad) {


    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        Intent main = new Intent(fragment.getActivity(), ALGNSplashScreen.class);
        fragment.startActivity(main);
        // The current activity is finished after the next screen starts, so back navigation does
        // not return to it.
        fragment.getActivity().finish();
    }

    @Override
    public void onError(final Ad ad, final AdError error) {
        // On error, a fresh AdMob interstitial using oprateConfig takes over, with a request built from an empty
        // builder. FragmentAdListener handles its events.
        fragment.adController = new InterstitialAd(fragment.getActivity());
        fragment.adController.setAdUnitId(SplashFragment.oprateConfig);
        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = builder.build();
        fragment.adController.loadAd(adRequest);
        fragment.adController.setAdListener(new FragmentAdListener(fragment));
    }
}
