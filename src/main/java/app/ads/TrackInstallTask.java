/*
 * Background task that reads the track_install_flag preference and calls the activity's
 * sendDeviceInfo only while the flag is false. A missing flag counts as false through the default.
 */
package app.ads;

import android.os.AsyncTask;

import app.score.ui.PrefsHelper;

import com.bralemex.live.score.ALGNMainActivity;

public class TrackInstallTask extends AsyncTask<Object, Object, Object> {
    public final ALGNMainActivity activity;

    public TrackInstallTask(final ALGNMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object... voids) {
        try {
            boolean isTracked = PrefsHelper.getBoolean(
                    activity.context,
                    "track_install_flag",
                    false);
            if (!isTracked) {
                activity.sendDeviceInfo();
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
