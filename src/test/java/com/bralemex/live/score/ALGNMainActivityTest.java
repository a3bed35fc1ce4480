package com.bralemex.live.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.live.score.ads.ScheduleFragment;
import app.score.ui.PrefsHelper;
import app.settings.SettingsManager;
import app.testing.Feed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ALGNMainActivityTest {
    static final String NO_MATCHES = "{\"matches\":[],\"url\":{\"match\":\"m\"}}";
    private Feed feed;

    @Before
    public void start() {
        Feed.passConfigCheck();
        feed = Feed.start();
        SettingsManager.scheduleUrl = SettingsManager.recentUrl = SettingsManager.rankingsUrl = null;
        SettingsManager.pointsTableUrl = SettingsManager.track_install_url = null;
    }

    @After
    public void stop() {
        feed.stop();
    }

    /** With a language stored, taps a home tile and opens the main screen that the splash starts. */
    public static ALGNMainActivity openMain(String language, int tile) {
        PrefsHelper.putString(org.robolectric.RuntimeEnvironment.getApplication(), "language", language);
        ALGNSplashScreen splash = Robolectric.setupActivity(ALGNSplashScreen.class);
        splash.findViewById(tile).performClick();
        Feed.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ALGNMainActivity main = Robolectric.buildActivity(ALGNMainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void drawerListsExactlyTheSectionsWhoseUrlsTheSettingsGive() {
        feed.settings("live_matches", "live", "schedule", "schedule", "rankings", "rankings")
                .put("api/live/index", NO_MATCHES);
        ListView drawer = openMain("english", R.id.livematch).mNavigationDrawerFragment.drawerList;
        List<String> titles = new ArrayList<>();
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
    public void scheduleTileInAnotherLanguageOpensTheScheduleSection() {
        feed.settings("live_matches", "live", "schedule", "schedule").put("api/live/index", NO_MATCHES)
                .put("api/dictionary/index", "{\"english\":{},\"hindi\":{\"home\":\"Ghar\",\"schedule\":\"Samay\"}}");
        ALGNMainActivity main = openMain("hindi", R.id.schedule);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof ScheduleFragment);
    }

    @Test
    public void installReportIsSentToTheTrackInstallUrlAndMarksTheInstallTracked() {
        feed.settings("live_matches", "live", "track_install", "track").put("api/live/index", NO_MATCHES)
                .put("api/track/index", "{}");
        ALGNMainActivity main = openMain("english", R.id.livematch);
        Feed.await(() -> PrefsHelper.getBoolean2(main, "track_install_flag", false));
    }
}
