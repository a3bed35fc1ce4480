package app.schedule.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import app.ads.SplashFragment;

import i.d.b.a.a.l_2;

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
        adapter.adLoader = new l_2(adapter.context);
        adapter.adLoader.d(SplashFragment.oprateConfig);
        i.d.b.a.a.e.a a2 = new i.d.b.a.a.e.a();
        adapter.adLoader.b(new i.d.b.a.a.e(a2));
        adapter.adLoader.c(new FallbackAdCallback(adapter));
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
