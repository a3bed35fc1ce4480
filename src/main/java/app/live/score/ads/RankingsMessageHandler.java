/*
 * Routes message codes posted for a RankingsFragment to that fragment. Codes 2 and 5 reload the
 * rankings, 12 refreshes the tabs and notifies the main activity, and 11 and 13 stop the progress
 * indicator and show an error toast. The switch runs before super.dispatchMessage, so any posted
 * Runnable or handleMessage sees the message afterwards.
 */
package app.live.score.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.R;

/**
 * Handles messages and updates the UI in response to them
 */
public class RankingsMessageHandler extends Handler {
    /**
     * The fragment every case acts on; its context field decides whether the casts below succeed.
     */
    public final RankingsFragment host;

    public RankingsMessageHandler(RankingsFragment fragment) {
        host = fragment;
    }

    /**
     * Overrides dispatchMessage rather than handleMessage, then calls super so posted Runnables
     * and handleMessage still run after the switch.
     */
    @Override
    public void dispatchMessage(Message msg) {
        RankingsFragment fragment = host;

        // Codes other than 2, 5, 11, 12 and 13 go straight to super.
        switch (msg.what) {
            // Both codes force a full reload by passing true to loadRankings.
            case 2:
            case 5:
                fragment.loadRankings(true);
                break;

            // Requires fragment.context to be an ALGNMainActivity; any other context throws
            // ClassCastException.
            case 12:
                fragment.updateTabs();
                // The page title is looked up but not passed on
                fragment.getResources().getString(R.string.matches_page);
                ((ALGNMainActivity) fragment.context).onNoOp();
                break;

            // Cases 11 and 13 need an Activity context for the cast.
            case 11:
                ((Activity) fragment.context).setProgressBarIndeterminateVisibility(false);
                // Codes 11 and 13 differ only in the toast text they show.
                Toast.makeText(fragment.context, "Oops! Could not communicate with Cricbuzz Servers.", Toast.LENGTH_SHORT).show();
                break;

            case 13:
                ((Activity) fragment.context).setProgressBarIndeterminateVisibility(false);
                Toast.makeText(fragment.context, "Could not communicate with server.", Toast.LENGTH_SHORT).show();
                break;

        }
        super.dispatchMessage(msg);
    }
}
