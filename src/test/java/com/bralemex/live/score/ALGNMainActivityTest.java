/*
 * Runs the main screen end to end against a local feed. openMain stores a language, taps a home
 * tile on the splash and builds ALGNMainActivity from the intent the splash started, so every test
 * goes through the real settings load. The tests cover the drawer sections, recreation, language
 * tiles, install tracking, the foreground-only settings refresh timing, and showing each server
 * message only once. inFlight follows Volley's queue, so a timing check can wait until every
 * follow-up request has answered.
 */
package com.bralemex.live.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.foreground.ForegroundDetector;
import app.live.score.ads.ScheduleFragment;
import app.live.score.ads.SettingsFragment;
import app.net.stack.RequestSender;
import app.score.ui.PrefsHelper;
import app.settings.SettingsManager;
import app.testing.Feed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ALGNMainActivityTest {
    /**
     * A live feed with no matches and one url entry, just enough for the home section to load.
     */
    static final String NO_MATCHES = "{\"matches\":[],\"url\":{\"match\":\"m\"}}";
    private Feed feed;

    @Before
    public void start() {
        Feed.passConfigCheck();
        feed = Feed.start();
        // These URLs are static, so they are cleared to stop sections from a previous test
        // appearing in the drawer.
        SettingsManager.scheduleUrl = SettingsManager.recentUrl = SettingsManager.rankingsUrl = null;
        SettingsManager.pointsTableUrl = SettingsManager.track_install_url = null;
    }

    @After
    public void stop() {
        feed.stop();
        // One app a process: the next test's app registers the detector anew.
        ForegroundDetector.instance = null;
    }

    /** With a language stored, taps a home tile and opens the main screen that the splash starts. */
    public static ActivityController<ALGNMainActivity> openMain(String language, int tile) {
        // A stored language lets the tile go straight on instead of first asking for a language.
        PrefsHelper.putString(org.robolectric.RuntimeEnvironment.getApplication(), "language", language);
        ALGNSplashScreen splash = Robolectric.setupActivity(ALGNSplashScreen.class);
        splash.findViewById(tile).performClick();
        Feed.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Building from the splash's own started intent keeps any extras it set, such as which
        // tile was chosen.
        ActivityController<ALGNMainActivity> main = Robolectric.buildActivity(ALGNMainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void drawerListsExactlyTheSectionsWhoseUrlsTheSettingsGive() {
        feed.settings("live_matches", "live", "schedule", "schedule", "rankings", "rankings")
                .put("api/live/index", NO_MATCHES);
        ListView drawer = openMain("english", R.id.livematch).get().mNavigationDrawerFragment.drawerList;
        List<String> titles = new ArrayList<>();
        // Each row's title sits in its R.id.username TextView, so the rows are inflated and read
        // in adapter order.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            titles.add(((TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.username)).getText().toString());
        }
        assertEquals(Arrays.asList("Home", "Schedule", "Rankings", "Rate Us", "Settings"), titles);
        // On the first run the drawer opens by itself; choosing a section closes it.
        assertTrue(drawer.isShown());
        drawer.performItemClick(drawer.getAdapter().getView(0, null, drawer), 0, 0);
        assertFalse(drawer.isShown());
    }

    @Test
    public void sectionChosenInTheDrawerStaysAfterTheScreenIsRecreated() {
        feed.settings("live_matches", "live").put("api/live/index", NO_MATCHES);
        ActivityController<ALGNMainActivity> main = openMain("english", R.id.livematch);
        ListView drawer = main.get().mNavigationDrawerFragment.drawerList;
        // With only live_matches configured, the rows are Home, Rate Us and Settings, so position
        // 2 is Settings, as the assertion expects.
        drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.get().getFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
    }

    @Test
    public void scheduleTileInAnotherLanguageOpensTheScheduleSection() {
        feed.settings("live_matches", "live", "schedule", "schedule").put("api/live/index", NO_MATCHES)
                .put("api/dictionary/index", "{\"english\":{},\"hindi\":{\"home\":\"Ghar\",\"schedule\":\"Samay\"}}");
        ALGNMainActivity main = openMain("hindi", R.id.schedule).get();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof ScheduleFragment);
    }

    @Test
    public void installReportIsSentToTheTrackInstallUrlAndMarksTheInstallTracked() {
        // track_install maps to path "track", so the report goes to url("api/track/"), which
        // api/track/index answers with an empty object.
        feed.settings("live_matches", "live", "track_install", "track").put("api/live/index", NO_MATCHES)
                .put("api/track/index", "{}");
        ALGNMainActivity main = openMain("english", R.id.livematch).get();
        Feed.await(() -> PrefsHelper.getBoolean(main, "track_install_flag", false));
    }

    /** Serves the settings with refresh_rate.name = seconds, e.g. refreshRate("scorecard", 61). */
    private void refreshRate(String name, int seconds) throws Exception {
        // Rewrites the current file rather than building a new one, so earlier changes such as the
        // settings rate stay.
        JSONObject settings = new JSONObject(feed.read("settings/english"));
        settings.getJSONObject("refresh_rate").put(name, seconds);
        feed.put("settings/english", settings.toString());
    }

    /** Requests on the app's queue not yet finished: a load's follow-ups re-queue the next refresh when they answer. */
    private final Set<Request<?>> inFlight = Collections.synchronizedSet(new HashSet<>());

    /** Idles the main looper's clock forward by seconds, then waits until the settings served scorecard and every request answered. */
    private void settingsLoadedAfter(int seconds, int scorecard) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // Waiting for an empty inFlight as well ensures the follow-up requests of that load have
        // answered before the next step changes the files.
        Feed.await(() -> SettingsManager.refreshRates.get("scorecard") == scorecard && inFlight.isEmpty());
    }

    @Test
    public void settingsReloadEveryRefreshRateInTheForegroundOnlyAndAgainOnReturn() throws Exception {
        feed.settings("live_matches", "live").put("api/live/index", NO_MATCHES);
        // A 120-second settings refresh keeps the cycles short: each settingsLoadedAfter(120, n)
        // advances exactly one period.
        refreshRate("settings", 120);
        ActivityController<ALGNMainActivity> main = openMain("english", R.id.livematch);
        // Installed after openMain, so only requests queued from here on are tracked.
        RequestSender.queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.remove(request);
        });
        // For example, serving scorecard 61 and advancing 120 s must make the next periodic load
        // report 61.
        refreshRate("scorecard", 61);
        settingsLoadedAfter(120, 61);
        refreshRate("scorecard", 62);
        settingsLoadedAfter(120, 62);

        main.pause();
        refreshRate("scorecard", 63);
        // While paused, 121 s is more than one period, yet the value must stay 62.
        noSettingsLoadIn121Seconds(62);

        main.resume();
        // Zero seconds: resuming alone must start a load that picks up 63.
        settingsLoadedAfter(0, 63);
        refreshRate("scorecard", 64);
        settingsLoadedAfter(120, 64);

        // A reload still under way when the app leaves queues none in the background.
        refreshRate("scorecard", 65);
        // Steps the looper 100 ms at a time, up to 2400 steps, until a load is actually under way,
        // so the pause below lands during it.
        for (int ms = 0; ms < 240000 && !SettingsManager.getInstance().loading; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        main.pause();
        // The load already in flight still completes and reports 65.
        settingsLoadedAfter(1, 65);
        refreshRate("scorecard", 66);
        // No load is queued after it while the screen stays paused.
        noSettingsLoadIn121Seconds(65);
        main.resume();
        settingsLoadedAfter(0, 66);
    }

    private static void noSettingsLoadIn121Seconds(int scorecard) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        // Real time for any request already started on network threads to answer, so the idle
        // below would deliver it and the assertion would see it.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(scorecard, (int) SettingsManager.refreshRates.get("scorecard"));
    }

    /** Serves the settings with one message a given id, each for this app's version. */
    private void messages(String... ids) throws Exception {
        JSONArray messages = new JSONArray();
        for (String id : ids) {
            // Version "3.1" matches the version Feed.start stores, so every message applies to
            // this build.
            messages.put(new JSONObject().put("id", id).put("txt", "text " + id).put("ver", new JSONArray().put("3.1")));
        }
        feed.put("settings/english", new JSONObject(feed.read("settings/english")).put("messages", messages).toString());
    }

    @Test
    public void eachServerMessageIsShownOnceAcrossStarts() throws Exception {
        feed.settings("live_matches", "live").put("api/live/index", NO_MATCHES);
        // Across three starts, the first can show m-101 and m-102 and the second only the new
        // m-103. The third shows nothing, so the sorted list holds each text exactly once.
        messages("m-101", "m-102");
        openMain("english", R.id.livematch);
        messages("m-101", "m-102", "m-103");
        openMain("english", R.id.livematch);
        openMain("english", R.id.livematch);

        List<String> shown = new ArrayList<>();
        // getShownDialogs gathers dialogs from all three starts in this test, which is what lets
        // duplicates be seen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) shown.add(shadowOf((AlertDialog) dialog).getMessage().toString());
        }
        Collections.sort(shown);
        assertEquals(Arrays.asList("text m-101", "text m-102", "text m-103"), shown);
    }
}
