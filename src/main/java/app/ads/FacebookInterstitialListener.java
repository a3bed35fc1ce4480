package app.ads;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.CloseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Listener for splashScreen.backPressAd. On load it shows the ad, on dismiss it opens
 * CloseActivity and finishes, and on error it falls back to backPressFallbackAd.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {
    public final ALGNSplashScreen splashScreen;

    public FacebookInterstitialListener(ALGNSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent addIntent = new Intent(splashScreen, CloseActivity.class);
        splashScreen.startActivity(addIntent);
        splashScreen.finish();

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to an AdMob interstitial
        splashScreen.backPressFallbackAd = new InterstitialAd(splashScreen);
        // oprateConfig comes from the remote config and is null until a response has been applied.
        splashScreen.backPressFallbackAd.setAdUnitId(SplashFragment.oprateConfig);
        splashScreen.backPressFallbackAd.loadAd(new AdRequest.Builder().build());
        // AdMobInterstitialCallback reads backPressFallbackAd, so the field must be assigned before
        // this callback is attached.
        splashScreen.backPressFallbackAd.setAdListener(new AdMobInterstitialCallback(splashScreen));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        splashScreen.loadingDialog.dismiss();
        splashScreen.backPressAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
