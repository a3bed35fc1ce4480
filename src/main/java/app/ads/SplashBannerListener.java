package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;

import i.d.b.a.a.c;

/**
 * AdMob banner listener. B() reveals the AdMob layout.
 */
public class SplashBannerListener extends c {

    public final ALGNSplashScreen screen;

    public SplashBannerListener(ALGNSplashScreen activity){
        this.screen = activity;
    }

    @Override
    public void B() {

        LinearLayout adMobLayout = (LinearLayout) screen.findViewById(R.id.admobad);
        adMobLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void h() {

    }

    @Override
    public void r() {

    }

    @Override
    public void y() {

    }

    @Override
    public void G() {

    }

    /**
     * The error code is ignored. Any failure shows the startappbannerlayout container instead.
     */
    @Override
    public void t(int error) {

        LinearLayout startAppLayout = (LinearLayout) screen.findViewById(R.id.startappbannerlayout);
        startAppLayout.setVisibility(View.VISIBLE);
    }
}
