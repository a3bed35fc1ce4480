/*
 * Keeps the "auto_refresh" preference in step with the settings checkbox. Each toggle writes the
 * new checked state through the settings fragment's context, which onResume sets before it
 * attaches this listener.
 */
package app.live.score.ads;

import android.widget.CompoundButton;

import app.score.ui.PrefsHelper;

public class AutoRefreshListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment settings;

    public AutoRefreshListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            PrefsHelper.putBoolean(this.settings.context, "auto_refresh", true);
        } else {
            PrefsHelper.putBoolean(this.settings.context, "auto_refresh", false);
        }
    }
}
