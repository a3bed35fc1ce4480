package app.live.score.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.R;

/**
 * Handles messages and updates the UI in response to them, unless the
 * fragment has been destroyed
 */
public class MatchMessageHandler extends Handler {
    public final RecentMatchesFragment host;

    public MatchMessageHandler(RecentMatchesFragment fragment) {
        host = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        RecentMatchesFragment fragment = host;
        // Returning here also skips super.dispatchMessage, so once the fragment is destroyed,
        // posted Runnables and callbacks on this handler are dropped too.
        if (fragment.destroyed)
            return;

        // Codes other than 2, 5, 11, 12 and 13 go straight to super.
        switch (msg.what) {
            case 2:
            case 5:
                fragment.loadRecentMatches(true);
                break;
            // Requires fragment.context to be an ALGNMainActivity; any other context throws
            // ClassCastException.
            case 12:
                fragment.setupSpinner();
                // The page title is looked up but not passed on
                fragment.getResources().getString(R.string.matches_page);
                ((ALGNMainActivity) fragment.context).onNoOp();
                break;

            // Cases 11 and 13 need an Activity context for the cast.
            case 11:
                ((Activity) fragment.context).setProgressBarIndeterminateVisibility(false);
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
