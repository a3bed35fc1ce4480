/*
 * Static helpers the screens call without an instance. The online check reads the active network
 * from ConnectivityManager. showMessage builds a translated retry dialog tied to a Handler through
 * NetworkErrorListener, and normalizeStatus lowers the case of match states so screens can compare
 * them. serviceIndex is shared, mutable state for the whole process.
 */
package app.common.android.net;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import app.ads.NetworkErrorListener;
import app.score.ui.VernacularLoader;

/**
 * Network helpers shared by the screens: the online check, the retry dialog and the match state
 * normaliser.
 */
public class NetworkUtils {
    /** The service tried next, stepped 0 to 3 by the "no_service" dialog's retry. */
    public static int serviceIndex = 0;

    /** No active network counts as offline. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // A network that is still connecting counts as online, so this can return true before
        // traffic can flow.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows the "No Internet" dialog. Its Retry button goes to NetworkErrorListener, which for
     * "no_connection" sends message 2 to the handler.
     */
    public static void showMessage(Context context, String message, Handler handler) {
        new AlertDialog.Builder(context)
                .setMessage(VernacularLoader.translate("No Internet"))
                .setPositiveButton("Retry", new NetworkErrorListener(message, handler))
                .show();
    }

    /**
     * The match state as the screens compare it: lower case ("preview", "inprogress",
     * "innings break", "complete" ...), null as "".
     */
    public static String normalizeStatus(String state) {
        if (state == null) {
            return "";
        }
        // Trimmed and then lowered: " InProgress " becomes "inprogress".
        return state.trim().toLowerCase();
    }
}
