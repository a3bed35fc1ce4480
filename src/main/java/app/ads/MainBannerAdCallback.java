package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.R;

/**
 * Processes banner callback events.
 */

public class MainBannerAdCallback extends i.d.b.a.a.c {

    public final ALGNMainActivity activity;

    public MainBannerAdCallback(final ALGNMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void y() {

    }

    @Override
    public void h() {

    }

    @Override
    public void G() {

    }

    /**
     * B reveals the admobad layout.
     */
    @Override
    public void B() {
        LinearLayout fb = (LinearLayout)activity.findViewById(R.id.admobad);
        fb.setVisibility(View.VISIBLE);
    }

    @Override
    public void r() {

    }

    /**
     * Whatever errorCode is, the StartApp banner layout is shown instead. A missing id makes
     * findViewById return null and this line throw.
     */
    @Override
    public void t(final int errorCode) {
        LinearLayout Linear= (LinearLayout)activity.findViewById(R.id.startappbannerlayout);
        Linear.setVisibility(View.VISIBLE);
    }
}
