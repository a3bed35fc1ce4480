/*
 * Button handler for network error dialogs that acts on the message it was built with. For
 * "no_connection" it sends what=2 to the handler. For "no_service" it first advances the shared
 * NetworkUtils.serviceIndex and then sends the same message. Any other message does nothing, and
 * so does a null handler.
 */
package app.ads;

import android.content.DialogInterface;
import android.os.Handler;

import app.common.android.net.NetworkUtils;

public final class NetworkErrorListener implements DialogInterface.OnClickListener {

    public final String message;
    public final Handler handler;

    public NetworkErrorListener(String message, Handler e) {
        this.message = message;
        this.handler = e;
    }

    public final void onClick(DialogInterface dialog, int which) {

        if (this.message.equals("no_connection")) {

            if (this.handler != null) {
                this.handler.sendEmptyMessage(2);
                return;
            }

        } else if (this.message.equals("no_service")) {

            NetworkUtils.serviceIndex = NetworkUtils.serviceIndex + 1;

            // Keeps the index in 0..3: from 3 it becomes 4, which resets to 0.
            if (NetworkUtils.serviceIndex > 3) {
                NetworkUtils.serviceIndex = 0;
            }

            if (this.handler != null) {
                this.handler.sendEmptyMessage(2);
                return;
            }
            return;
        }
    }
}
