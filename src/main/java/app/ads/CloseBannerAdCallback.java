package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.CloseActivity;
import com.bralemex.live.score.R;

public class CloseBannerAdCallback extends i.d.b.a.a.c {

    public final CloseActivity activity;

    public CloseBannerAdCallback(final CloseActivity activity) {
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
     * Whatever errorCode is, the StartApp banner layout is shown. A missing id makes findViewById
     * return null and this throw.
     */
    @Override
    public void t(final int errorCode) {
        LinearLayout Linear= (LinearLayout)activity.findViewById(R.id.startappbannerlayout);
        Linear.setVisibility(View.VISIBLE);
    }
}
