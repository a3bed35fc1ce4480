/*
 * Drives the Settings section against a local feed server. It loads the English settings through
 * SettingsManager, then opens the main activity on the Settings drawer entry. The checks run in
 * order, because each one relies on the state the one before left. First, unticking auto-refresh
 * stores false. Next, a pause and resume reloads the settings at once, and they load again after
 * the served interval. Last, picking Hindi in the spinner loads the Hindi settings and relabels
 * the drawer from the served dictionary.
 */
package app.live.score.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.NavigationDrawerFragment;
import com.bralemex.live.score.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.foreground.ForegroundDetector;
import app.net.stack.ResponseCallback;
import app.settings.SettingsManager;
import app.testing.Feed;

/** The Settings section: language change, auto-refresh flag, and the foreground settings refresh. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private Feed feed;

    @After
    public void tearDown() {
        feed.stop();
    }

    /**
     * Holds the English sample settings with all whitespace removed, so serve can find the refresh
     * entry by plain text replacement.
     */
    private String settings;

    /** Serves the settings of a language with the given refresh_rate.settings (seconds). */
    private void serve(String language, int rate) {
        // Only a body containing exactly "settings":1800 changes. For example, serve("english",
        // 1700) writes it as "settings":1700, while any other body is written unchanged.
        feed.put("settings/" + language, settings.replace("\"settings\":1800", "\"settings\":" + rate));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void settingsRefreshLanguageAndAutoRefresh() throws Exception {
        // The detector is a static singleton that keeps its listeners across tests in one process,
        // so it is cleared and set up again on this test's application.
        ForegroundDetector.instance = null;
        ForegroundDetector.listeners.clear();
        ForegroundDetector.init(RuntimeEnvironment.getApplication());
        Feed.passConfigCheck();
        feed = Feed.start().settings();
        settings = feed.sample("settings/english").replaceAll("\\s", "");
        serve("english", 1800);
        // Replaces the dictionary written by settings(): the Hindi entry gives the labels the
        // drawer must show after the language change.
        feed.put("api/dictionary/index", "{\"english\":{},\"hindi\":{\"home\":\"Ghar\",\"setting\":\"Vyavastha\"}}");
        SettingsManager.getInstance().start(RuntimeEnvironment.getApplication(), "main", new ResponseCallback() {
            public void onSuccess(String tag) {}
            public void onError(String msg) {}
        });
        // The activity reads the loaded settings, so it is built only once configLoaded is set.
        Feed.await(() -> SettingsManager.configLoaded);
        ActivityController<ALGNMainActivity> main = Robolectric.buildActivity(ALGNMainActivity.class).setup();
        ALGNMainActivity a = main.get();
        a.onNavigationDrawerItemSelected(NavigationDrawerFragment.menuTitles.indexOf("Settings"));
        idle(100);
        SharedPreferences prefs = a.getSharedPreferences("CricBuzz", 0);

        ((CheckBox) a.findViewById(R.id.settings_autorefresh)).performClick();
        // With a default of true, this passes only if the click actually stored false.
        assertFalse(prefs.getBoolean("auto_refresh", true));

        // Back from the background, the settings are reloaded, and again after the served interval.
        main.pause();
        idle(600);
        serve("english", 1700);
        main.resume();
        Feed.await(() -> SettingsManager.refreshRates.get("settings") == 1700);
        serve("english", 1600);
        // The served rate is in seconds, so 1700 becomes 1,700,000 ms of looper time before the
        // next reload fetches the 1600 body.
        idle(1700 * 1000);
        Feed.await(() -> SettingsManager.refreshRates.get("settings") == 1600);

        serve("hindi", 60);
        // The spinner positions follow the fragment's languageCodes list, so indexOf picks the
        // Hindi row whatever order the codes come in.
        SettingsFragment fragment = (SettingsFragment) a.getFragmentManager().findFragmentById(R.id.container);
        ((Spinner) a.findViewById(R.id.fav_team_spinner)).setSelection(fragment.languageCodes.indexOf("hindi"));
        // The Hindi settings (refresh 60) are loaded and the drawer is relabelled.
        Feed.await(() -> SettingsManager.refreshRates.get("settings") == 60
                && NavigationDrawerFragment.menuTitles.contains("Ghar"));
        assertEquals("hindi", prefs.getString("language", null));
    }
}
