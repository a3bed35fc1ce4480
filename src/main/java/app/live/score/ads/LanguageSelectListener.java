package app.live.score.ads;

import android.view.View;
import android.widget.AdapterView;

public class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
	public final SettingsFragment settings;

	public LanguageSelectListener(SettingsFragment settings) {
		this.settings = settings;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
		// Position i indexes languageCodes because onResume fills the names and codes lists together;
		// picking the current language starts no request.
		boolean changed = !this.settings.currentLanguage.equalsIgnoreCase(this.settings.languageCodes.get(i));
		if (changed) {
			// The choice stays pending until loadSettings succeeds, and only then becomes
			// currentLanguage.
			this.settings.pendingLanguage = this.settings.languageCodes.get(i);
			this.settings.loadSettings();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
