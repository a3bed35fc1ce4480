package app.live.score.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.R;

/**
 * Ad event listener for PointsTableFragment; r and B do nothing.
 */
public class AdmobAdListener extends i.d.b.a.a.c {
    public final PointsTableFragment host;

    public AdmobAdListener(PointsTableFragment fragment) {
        super();
        host = fragment;
    }

    @Override
    public void r() {
    }

    @Override
    public void B() {
    }

    /**
     * t shows the startappnative container whatever int it receives; nothing here hides it again.
     */
    @Override
    public void t(int i) {
        // Show the fallback native container when the AdMob ad fails
        Log.e("ghgh", "no");
        LinearLayout npa = host.rootView.findViewById(R.id.startappnative);
        npa.setVisibility(View.VISIBLE);
    }
}
