/*
 * Settings screen for the display language and the auto-refresh flag. onResume builds
 * index-aligned language name and code lists from SettingsManager.languageStrings, fills the
 * spinner and selects the stored language. Choosing another language sets pendingLanguage and
 * calls loadSettings, which sends one request through the shared SettingsManager singleton with
 * this fragment as its callback. onSuccess saves the language, re-translates the labels and title,
 * empties the static match and scorecard lists, notifies the activity and only then commits
 * currentLanguage. No network, or an error, shows a retry dialog.
 */
package app.live.score.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.R;

import app.ads2.MatchParser;
import app.match.feed.MatchDataParser;
import app.match.feed.MatchFeedLoader;
import app.match.feed.MatchLoader;
import app.match.feed.ScorecardLoader;
import app.cricket.scorecard.Match;
import app.cricket.scorecard.MatchDetails;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.score.ui.PrefsHelper;
import app.score.ui.VernacularLoader;
import app.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Map;

public class SettingsFragment extends Fragment implements ResponseCallback {
	/**
	 * Set in onAttach and cleared in onDetach; onSuccess does nothing while this is false, because
	 * it needs getActivity().
	 */
	public boolean attached = false;
	public Context context;
	public ArrayList<String> languageCodes;
	public ArrayList<String> languageNames;
	public Spinner languageSpinner;
	public View rootView;
	/**
	 * Code of the language in effect, read from preferences in onResume; pendingLanguage is the
	 * requested code, or "" when no change is pending.
	 */
	public String currentLanguage;
	public String pendingLanguage;
	/**
	 * The hosting activity, cast in onAttach, so the activity must implement SettingsCallback.
	 */
	public SettingsCallback callback;

	public SettingsFragment() {
	}

	public final void refreshLabels() {
		((TextView) this.rootView.findViewById(R.id.languagetxt)).setText(VernacularLoader.translate("Language"));
		((TextView) this.rootView.findViewById(R.id.autorefeshtxt)).setText(VernacularLoader.translate("Auto Refresh"));
	}

	public final void setActionBarTitle() {
		String title = VernacularLoader.translate("Settings");
		ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		bar.setTitle(title);
	}

	public final void showNoConnectionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle(VernacularLoader.translate("No Connection"));
		builder.setMessage(VernacularLoader.translate("No Internet"));
		// "Yes" retries loadSettings with the same pendingLanguage.
		builder.setPositiveButton(VernacularLoader.translate("Yes"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				SettingsFragment.this.loadSettings();
			}
		});
		builder.setNegativeButton(VernacularLoader.translate("No"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				builder.create().dismiss();
				
				// restore the spinner to the language that is currently applied
				int position = 0;
				// The loop is bounded by the names list but reads codes, which works because both
				// lists are filled in the same loop; if no code matches, the spinner falls back to
				// position 0.
				for (int j = 0; j < SettingsFragment.this.languageNames.size(); j++) {
					if (SettingsFragment.this.languageCodes.get(j).equalsIgnoreCase(SettingsFragment.this.currentLanguage)) {
						position = j;
						break;
					}
				}
				SettingsFragment.this.pendingLanguage = "";
				SettingsFragment.this.languageSpinner.setSelection(position);
				SettingsFragment.this.getActivity().setProgressBarIndeterminateVisibility(false);
			}
		});
		builder.show();
	}

	public void loadSettings() {
		if (app.common.android.net.NetworkUtils.isNetworkAvailable(this.context)) {
			getActivity().setProgressBarIndeterminateVisibility(true);
			SettingsManager instance = SettingsManager.getInstance();
			// The loading flag on the shared singleton allows one request at a time; a call made
			// while it is set queues nothing.
			if (!instance.loading) {
				SettingsManager.started = true;
				instance.loading = true;
				instance.callback = this;
				instance.targetKey = "language_settings";
				instance.context = this.context;
				SettingsManager.settingsUrl = "";
				// A blank router URL, for example "  " that trims to length 0, falls back to the
				// stored "settings_url" preference and then to a built-in default; a non-blank one
				// is used directly and marks routerFallback.
				if (SettingsManager.current_router_url == null || SettingsManager.current_router_url.trim().length() <= 0) {
					SettingsManager.settingsUrl = PrefsHelper.getString(instance.context, "settings_url", "");
					if (SettingsManager.settingsUrl.equalsIgnoreCase("")) {
						SettingsManager.settingsUrl = "https://smapps.cricbuzz.com/cbzvernacular/settings/";
					}
				} else {
					SettingsManager.settingsUrl = SettingsManager.current_router_url;
					instance.routerFallback = true;
				}
				instance.requestStart = System.currentTimeMillis();
				// The language code is appended to the base, so base B with pendingLanguage
				// "hindi" requests B + "hindi".
				String url = SettingsManager.settingsUrl + this.pendingLanguage;
				RequestSender.enqueueGet(url, instance.settingsListener, instance.settingsErrorListener, Request.Method.GET);
			}
			return;
		}
		showNoConnectionDialog();
	}

	@Override // app.net.stack.ResponseCallback
	public void onError(String str) {
		showNoConnectionDialog();
	}

	@Override // app.net.stack.ResponseCallback
	public void onSuccess(String str) {
		if (this.attached) {
			PrefsHelper.putString(this.context, "language", this.pendingLanguage);
			getActivity().setProgressBarIndeterminateVisibility(false);
			SettingsManager.configLoaded = false;
			
			refreshLabels();

			ALGNMainActivity act = (ALGNMainActivity) getActivity();
			act.mTitle = VernacularLoader.translate("Settings");
			setActionBarTitle();
			
			// Every static match and scorecard list is replaced with a new empty list, so later
			// screens start with no cached matches.
			MatchFeedLoader.matches = new ArrayList<>();
			MatchLoader.matches = new ArrayList<>();
			MatchDataParser.matches = new ArrayList<>();
			MatchParser.matches = new ArrayList<>();
			MatchParser.matchKeys = new ArrayList<>();
			MatchDetails.matches = new ArrayList<>();
			MatchDetails.urls = new ArrayList<>();
			Match.matches = new ArrayList<>();
			Match.urls = new ArrayList<>();
			
			ScorecardLoader.cachedUrls = new ArrayList<String>();
			ScorecardLoader.matchCache = new ArrayList<>();
			
			// The callback runs before currentLanguage is updated; the commit comes last.
			// pendingLanguage is kept, since SettingsManager may report one load more than once.
			this.callback.onLanguageApplied();
			this.currentLanguage = this.pendingLanguage;
		}
	}

	public interface SettingsCallback {
		void onLanguageApplied();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = getActivity();
		this.callback = (SettingsCallback) activity;
		((ALGNMainActivity) activity).setTitleForPosition(getArguments().getInt("section_number"));
		this.attached = true;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		this.rootView = layoutInflater.inflate(R.layout.settings, viewGroup, false);
		((TextView) this.rootView.findViewById(R.id.myversion)).setText(MatchFeedLoader.appVersion);
		return this.rootView;
	}

	@Override
	public void onDetach() {
		this.attached = false;
		SettingsManager.started = false;
		super.onDetach();
	}

	@Override
	public void onResume() {
		((Activity) this.context).setProgressBarIndeterminateVisibility(false);
		// With no stored value the current language is "english".
		this.currentLanguage = PrefsHelper.getString(this.context, "language", "english");
		this.pendingLanguage = "";
		setActionBarTitle();
		// When languageStrings is null, all view setup is skipped, so the spinner, both lists and
		// the checkbox listener stay unset.
		if (SettingsManager.languageStrings != null) {
			CheckBox autoRefreshCheckBox = (CheckBox) this.rootView.findViewById(R.id.settings_autorefresh);
			this.languageSpinner = (Spinner) this.rootView.findViewById(R.id.fav_team_spinner);
			refreshLabels();
			this.languageNames = new ArrayList<>();
			this.languageCodes = new ArrayList<>();
			// The map's iteration order sets the spinner order; a name and its code always share
			// one index.
			for (Map.Entry<String, String> entry : SettingsManager.languageStrings.entrySet()) {
				this.languageNames.add(entry.getValue());
				this.languageCodes.add(entry.getKey());
			}
			// The listener is set before setSelection, so it fires for the initial position too,
			// but it compares against currentLanguage and starts no request.
			this.languageSpinner.setOnItemSelectedListener(new LanguageSelectListener(this));
			int selectedIndex = 0;
			for (int i = 0; i < this.languageNames.size(); i++) {
				if (this.languageCodes.get(i).equalsIgnoreCase(this.currentLanguage)) {
					selectedIndex = i;
					break;
				}
			}
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, this.languageNames);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.languageSpinner.setAdapter(dataAdapter);
			this.languageSpinner.setSelection(selectedIndex);
			autoRefreshCheckBox.setChecked(PrefsHelper.getBoolean(this.context, "auto_refresh", true));
			// The listener is attached after setChecked, so restoring the saved value does not
			// write it back.
			autoRefreshCheckBox.setOnCheckedChangeListener(new AutoRefreshListener(this));
		}
		super.onResume();
	}
}
