/*
 * Handles messages for PointsTableFragment on the thread that created it, working directly on the
 * fragment's fields. Codes 33 and 13 show a generic failure toast, 32 and 11 show a server failure
 * toast, and 12 reveals the existing table. Each of these five also clears the progress indicator.
 * Code 2 calls fetchPointsTable again, and code 31 and unknown codes do nothing.
 */
package app.live.score.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bralemex.live.score.ALGNMainActivity;

public class PointsTableHandler extends Handler {
    public final PointsTableFragment owner;

    public PointsTableHandler(PointsTableFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Checked first, so no message touches the fragment's views after onDestroy.
        if (owner.destroyed)
            return;

        switch (msg.what) {
            case 31:
                break;
            case 33:
                Toast.makeText(owner.context, "Could not communicate with server.", Toast.LENGTH_SHORT).show();
                ((Activity) owner.context).setProgressBarIndeterminateVisibility(false);
                break;
            case 32:
                ((Activity) owner.context).setProgressBarIndeterminateVisibility(false);
                Toast.makeText(owner.context, "Oops! Could not communicate with Cricbuzz Servers.", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                ((Activity) owner.context).setProgressBarIndeterminateVisibility(false);
                // Code 12 only shows the table that is already built; it does not call
                // populateTable.
                owner.tableScroll.setVisibility(View.VISIBLE);
                ((ALGNMainActivity) owner.context).onNoOp();
                break;
            case 13:
                ((Activity) owner.context).setProgressBarIndeterminateVisibility(false);
                Toast.makeText(owner.context, "Could not communicate with server.", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                ((Activity) owner.context).setProgressBarIndeterminateVisibility(false);
                Toast.makeText(owner.context, "Oops! Could not communicate with Cricbuzz Servers.", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                owner.fetchPointsTable();
                break;
            default:
                break;
        }

    }
}
