/*
 * Tracks whether the screen is on in a static flag that other code can read. It starts true and
 * changes only when this receiver gets a screen-off or screen-on broadcast; other actions are
 * ignored.
 */
package app.cricket.live.score.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps screenOn in step with the SCREEN_ON / SCREEN_OFF broadcasts.
 */
public class ScreenStateReceiver extends BroadcastReceiver {

    public static boolean screenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            screenOn = false;
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            screenOn = true;
        }
    }
}
