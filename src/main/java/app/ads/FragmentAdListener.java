package app.ads;

import android.content.Intent;

import com.bralemex.live.score.ALGNSplashScreen;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Ad callback for SplashFragment. Both t and r start ALGNSplashScreen again and finish
 * fragment.getActivity(), so the splash flow moves on whether or not an ad appears.
 */
public class FragmentAdListener extends i.d.b.a.a.c {

    public final SplashFragment fragment;

    public FragmentAdListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void t(int errorCode) {
        Intent startMainActivity = new Intent(fragment.getActivity(), ALGNSplashScreen.class);
        fragment.startActivity(startMainActivity);
        fragment.getActivity().finish();
        // Runs after finish(); the activity is still a usable context for the StartApp ad.
        StartAppAd.showAd(fragment.getActivity());
    }
    @Override
    public void B() {

        // f() is called only when a() returns true.
        if (fragment.adController.a()) {
            fragment.adController.f();
        }
    }

    @Override
    public void y() {
    }
    @Override
    public void G() { }

    @Override
    public void r() {
        Intent startMainActivity = new Intent(fragment.getActivity(), ALGNSplashScreen.class);
        fragment.startActivity(startMainActivity);
        fragment.getActivity().finish();
    }

}
