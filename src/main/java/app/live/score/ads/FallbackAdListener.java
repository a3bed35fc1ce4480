/*
 * Ad listener for the schedule fragment that acts only when loading fails. A failure logs an error
 * and makes the startappnative container in the owner's root view visible. Close and load events
 * do nothing.
 */
package app.live.score.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdListener;

public class FallbackAdListener extends AdListener {
    public final ScheduleFragment owner;

    public FallbackAdListener(ScheduleFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onAdClosed() {
    }

    // the ad failed to load, so show the fallback container instead
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("ghgh", "no");
        ((LinearLayout)this.owner.rootView.findViewById(R.id.startappnative)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
    }
}
