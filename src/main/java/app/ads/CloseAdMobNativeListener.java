/*
 * Listens to AdMob events for a CloseActivity, and only a failed load does anything. On failure it
 * logs, looks up the startappnative layout in that activity and makes it visible, so a fallback
 * area takes the ad's place. Loaded and closed events are left empty.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.live.score.CloseActivity;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdListener;

public class CloseAdMobNativeListener extends AdListener {
    public final CloseActivity activity;

    public CloseAdMobNativeListener(final CloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    /**
     * Any error code reveals the same layout.
     */
    @Override
    public void onAdFailedToLoad(final int errorCode) {
        Log.e("ghgh","no");
        // findViewById returns null if the layout lacks this id, and setVisibility would then
        // throw.
        LinearLayout Linear= (LinearLayout)activity.findViewById(R.id.startappnative);
        Linear.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAdClosed() {

    }
}
