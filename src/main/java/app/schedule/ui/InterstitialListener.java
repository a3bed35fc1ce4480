package app.schedule.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.ads.SplashFragment;

/**
 * Drives the tap flow: once the ad loads it hides the dialog and shows the ad. Dismissing the ad
 * opens the pending screen, and a load error hands over to the fallback loader.
 */
public class InterstitialListener implements InterstitialAdListener {

    public final LiveMatchAdapter adapter;

    public InterstitialListener(LiveMatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The target screen opens only after the ad is closed.
        adapter.context.startActivity(adapter.pendingIntent);
        adapter.interstitialAd.destroy();
    }

    /**
     * Interstitial ad failed to load.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // The loading dialog stays shown here. FallbackAdCallback dismisses it later.
        adapter.interstitialAd.destroy();
        adapter.fallbackAd = new InterstitialAd(adapter.context);
        adapter.fallbackAd.setAdUnitId(SplashFragment.oprateConfig);
        AdRequest.Builder a2 = new AdRequest.Builder();
        adapter.fallbackAd.loadAd(a2.build());
        adapter.fallbackAd.setAdListener(new FallbackAdCallback(adapter));
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The dialog is dismissed first so the ad is not shown under it.
        adapter.loadingDialog.dismiss();
        adapter.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
