/*
 * Last step of the ad fallback chain: when the Google native ad fails to load, it makes the
 * startappnative layout in the fragment's root view visible. Load and close events do nothing.
 */
package app.ads2;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdListener;

public class FallbackAdListener extends AdListener {
    public final BallByBallFragment fragment;

    public FallbackAdListener(BallByBallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("ghgh", "no");
        ((LinearLayout) this.fragment.rootView.findViewById(R.id.startappnative)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
    }
}
