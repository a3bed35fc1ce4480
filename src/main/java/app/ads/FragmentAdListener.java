package app.ads;

import android.content.Intent;

import com.bralemex.live.score.ALGNSplashScreen;
import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Ad callback for SplashFragment. Both onAdFailedToLoad and onAdClosed start ALGNSplashScreen
 * again and finish fragment.getActivity(), so the splash flow moves on whether or not an ad appears.
 */
public class FragmentAdListener extends AdListener {

    public final SplashFragment fragment;

    public FragmentAdListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Intent startMainActivity = new Intent(fragment.getActivity(), ALGNSplashScreen.class);
        fragment.startActivity(startMainActivity);
        fragment.getActivity().finish();
        // Runs after finish(); the activity is still a usable context for the StartApp ad.
        StartAppAd.showAd(fragment.getActivity());
    }
    @Override
    public void onAdLoaded() {

        // show() is called only when isLoaded() returns true.
        if (fragment.adController.isLoaded()) {
            fragment.adController.show();
        }
    }

    @Override
    public void onAdOpened() {
    }
    @Override
    public void onAdClicked() { }

    @Override
    public void onAdClosed() {
        Intent startMainActivity = new Intent(fragment.getActivity(), ALGNSplashScreen.class);
        fragment.startActivity(startMainActivity);
        fragment.getActivity().finish();
    }

}
