/*
 * Handles a tap in ALGNSplashScreen's language dialog. It stores the chosen entry under the
 * "language" preference, clears the screen's languageDialogShown flag and dismisses the dialog.
 * Choosing "english" in any letter case loads the live match feed right away. Any other choice
 * marks SettingsManager's config as not loaded and reruns initSettings on the screen.
 */
package app.ads;

import android.content.DialogInterface;

import app.match.feed.MatchFeedLoader;
import app.score.ui.PrefsHelper;
import app.settings.SettingsManager;
import com.bralemex.live.score.ALGNSplashScreen;

import java.util.ArrayList;

public class LanguageSelectListener implements DialogInterface.OnClickListener {

    public final ArrayList languages;
    public final ALGNSplashScreen screen;

    public LanguageSelectListener(ALGNSplashScreen activity, ArrayList languages) {
        this.screen = activity;
        this.languages = languages;
    }

    public void onClick(DialogInterface paramDialogInterface, int clickIndex) {

        this.screen.languageDialogShown = false;
        PrefsHelper.putString(this.screen.getApplicationContext(), "language", (String) this.languages.get(clickIndex));

        paramDialogInterface.dismiss();

        if (((String) this.languages.get(clickIndex)).equalsIgnoreCase("english")) {

            new MatchFeedLoader().load(SettingsManager.liveMatchesUrl, "live", this.screen);

            return;
        }

        SettingsManager.getInstance();
        SettingsManager.configLoaded = false;
        this.screen.initSettings();
    }
}
