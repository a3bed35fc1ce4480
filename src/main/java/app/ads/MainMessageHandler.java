/*
 * Runs the main screen's periodic refresh on its looper. Message 99 reschedules message 123 after
 * REFRESH_RATE, message 123 makes the activity check its connection and reload, and message 1
 * resets the drawer selection to item 0. Each message first hides the indeterminate progress
 * indicator.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import app.settings.SettingsManager;
import app.foreground.ForegroundDetector;

import com.bralemex.live.score.ALGNMainActivity;

public class MainMessageHandler extends Handler {
    public final ALGNMainActivity activity;

    public MainMessageHandler(final ALGNMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        activity.setProgressBarIndeterminateVisibility(false);
        switch (msg.what) {

            case 1:
                ALGNMainActivity.selectionCount = 0;
                activity.selectDrawerItem(0);
                break;

            case 54:
            case 38:
            case 41:
            case 43:
            case 42:
            case 25:
            case 24:
                break;

            case 99: {
                // Removing any pending 123 first keeps at most one refresh queued, however often
                // 99 arrives.
                removeMessages(123);
                // No refresh is scheduled while the app is in the background.
                if (!ForegroundDetector.inBackground) {
                    final Integer settingsRefreshRate = SettingsManager.refreshRates.get("settings");
                    if (settingsRefreshRate != null) {
                        // Seconds are turned into milliseconds, so a stored 30 gives 30000. With
                        // no settings entry, the previous REFRESH_RATE stays in use.
                        ALGNMainActivity.REFRESH_RATE = settingsRefreshRate * 1000;
                    }
                    sendEmptyMessageDelayed(123, ALGNMainActivity.REFRESH_RATE);
                }
                break;
            }

            case 123: {
                activity.checkConnectionAndLoad();
                break;
            }
        }

        // dispatchMessage is overridden, so this base call still hands the message on to any
        // callback or handleMessage.
        super.dispatchMessage(msg);

    }
}
