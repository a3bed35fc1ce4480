/*
 * AdMob listener for a RankingsFragment. Only a failed load does anything: it reveals
 * startappnative inside the fragment's rootView as a fallback area.
 */
package app.live.score.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdListener;

/**
 * Ad event listener for RankingsFragment; onAdClosed and onAdLoaded do nothing.
 */
public class RankingsAdmobAdListener extends AdListener {
    public final RankingsFragment host;

    public RankingsAdmobAdListener(RankingsFragment fragment) {
        super();
        host = fragment;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * onAdFailedToLoad shows the startappnative container whatever int it receives; nothing here hides it again.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        // Show the fallback native container when the AdMob ad fails
        Log.e("ghgh", "no");
        // Looked up in host.rootView, so the fragment's view must exist when the failure arrives;
        // a layout without startappnative would make the next line throw.
        LinearLayout npa = host.rootView.findViewById(R.id.startappnative);
        npa.setVisibility(View.VISIBLE);
    }
}
