/*
 * Drives AllCommentaryActivity over the sample match 201 served by a local feed. setUp clears the
 * static match caches, so no parsed match carries over between tests. It then writes the three
 * sample files, loads the settings and starts the activity, waiting for its pager. Most tests read
 * a page by flattening the visible TextViews of a tab into one "|"-joined string. Several tests
 * change a served file, clear the matching parser cache and call start again, so the new file is
 * what gets parsed. The timing tests count new "Timer-" threads and queued handler messages to
 * check the refresh timers and pull cooldowns.
 */
package com.bralemex.live.score.commentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralemex.live.score.R;
import com.bralemex.live.score.playerinfo.ALGNPlayerInfoPage2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import app.ads2.BallByBallFragment;
import app.ads2.MatchParser;
import app.ads2.OverByOverFragment;
import app.cricket.scorecard.Match;
import app.cricket.scorecard.MatchDetails;
import app.net.stack.ResponseCallback;
import app.settings.SettingsManager;
import app.testing.Feed;

/** The match screen over the sample match 201 (stubs/feed/sample/api/match/201), whose audio list has one entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class AllCommentaryActivityTest {
    Feed feed;
    AllCommentaryActivity a;
    /**
     * The controller of the latest start, kept so a test can pause or destroy that screen.
     */
    ActivityController<AllCommentaryActivity> c;

    @Before
    public void setUp() throws Exception {
        // These caches are static and keyed by match, so without the reset a match parsed in an
        // earlier test would be reused.
        MatchParser.matches = new ArrayList<>();
        MatchParser.matchKeys = new ArrayList<>();
        MatchDetails.matches = new ArrayList<>();
        MatchDetails.urls = new ArrayList<>();
        Match.matches = new ArrayList<>();
        Match.urls = new ArrayList<>();
        AllCommentaryActivity.mediaPlayer = null;
        BallByBallFragment.isLoading = false;
        OverByOverFragment.isLoading = false;
        feed = Feed.start();
        // The index, commentary and mini files are copied from the sample with its server address
        // rewritten to this feed.
        for (String p : new String[] {"index", "commentary/index", "mini/index"}) feed.put("api/match/201/" + p, read(p));
        Feed.passConfigCheck();
        feed.settings();
        // The settings are loaded before the activity starts, because the activity and its
        // fragments read SettingsManager.
        SettingsManager.getInstance().start(RuntimeEnvironment.getApplication(), "main", new ResponseCallback() {
            public void onSuccess(String tag) {}
            public void onError(String msg) {}
        });
        Feed.await(() -> SettingsManager.configLoaded);
        a = start();
    }

    AllCommentaryActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentaryActivity.class)
                .putExtra("MATCH_ID", 201).putExtra("MATCH_URL", feed.url("api/match"));
        AllCommentaryActivity s = (c = Robolectric.buildActivity(AllCommentaryActivity.class, intent).setup()).get();
        // The pager adapter is set once the match has loaded, so waiting for it means the tabs
        // exist.
        Feed.await(() -> s.mPagerAdapter != null);
        return s;
    }

    String read(String p) {
        return feed.sample("api/match/201/" + p);
    }

    @After
    public void tearDown() {
        feed.stop();
    }

    static List<String> texts(View v, List<String> out) {
        // Invisible subtrees are skipped, but empty visible TextViews are kept, so the joined
        // string keeps empty fields as "||".
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    static String shown(View v) {
        return String.join("|", texts(v, new ArrayList<>()));
    }

    /**
     * Called inside Feed.await, each retry selects the tab again and re-reads it after 100 ms of
     * looper time.
     */
    String page(int tab) {
        a.viewPager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shown(a.getFragment(tab).getView());
    }

    @Test
    public void tabsShowTheServedMatch() {
        assertEquals("Ball by Ball|Over by over|Squads|Match Info", shown(a.findViewById(R.id.sliding_tabs)));

        // Waiting for content first, then reading again, ensures the asserted text comes from a
        // fully drawn page.
        Feed.await(() -> page(1).contains("Gill"));
        String overs = page(1);
        assertTrue(overs, overs.contains("Over 40") && overs.contains("Over 39") && overs.contains("Babar & Gill"));

        Feed.await(() -> page(0).contains("driven through covers"));
        String balls = page(0);
        assertTrue(balls, balls.contains("40.2") && balls.contains("pushed to long on"));
        // In play, the mini score shows the batting side and the target (the other side's row shows once complete).
        assertTrue(balls, balls.startsWith("PAK|191/4|40.2 Over|Target|: 251|CRR|: 4.74"));

        // The first batsman row opens the player page for that batsman, whose id in the sample is
        // 211.
        a.getFragment(0).getView().findViewById(R.id.OvS_batsman1_row).performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(ALGNPlayerInfoPage2.class.getName(), player.getComponent().getClassName());
        assertEquals("211", player.getStringExtra("player_id"));

        String squads = page(2);
        assertTrue(squads, squads.contains("India|Rohit Sharma|Virat Kohli|Bench|Shubman Gill|Pakistan|Babar Azam|Shaheen Afridi"));
        String info = page(3);
        assertTrue(info, info.contains("Eden Gardens, Kolkata") && info.contains("Aleem Dar, Nitin Menon")
                && info.contains("India won the toss"));
    }

    @Test
    public void matchInfoDateIsWholeInAnyDeviceLocale() {
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        // A French locale and UTC are set, and the date must still read with English day and month
        // names. The finally block restores both so later tests in the process keep the defaults.
        Locale.setDefault(Locale.FRANCE);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            String info = page(3);
            assertTrue(info, info.contains("Mon, Jan 05, 10:00"));
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void completeMatchMiniScoreShowsBothTeams() throws Exception {
        for (String p : new String[] {"index", "commentary/index", "mini/index"}) {
            // Marking the match complete in all three files, then clearing MatchParser's cache,
            // forces the new state to be parsed.
            feed.put("api/match/201/" + p, read(p).replace("\"inprogress\"", "\"complete\""));
        }
        MatchParser.matches.clear();
        MatchParser.matchKeys.clear();
        AllCommentaryActivity b = start();
        b.viewPager.setCurrentItem(0);
        Feed.await(() -> shown(b.getFragment(0).getView()).contains("driven through covers"));
        String balls = shown(b.getFragment(0).getView());
        // Once complete, the mini score shows both teams' scores and no target.
        assertTrue(balls, balls.startsWith("PAK|191/4|40.2 Over|IND|250/8|") && !balls.contains("Target"));
    }

    @Test
    public void overWithoutBowlerListStillShows() {
        // Over 39 comes without its bowler list, which the parser leaves null.
        feed.put("api/match/201/mini/index", read("mini/index").replace("\"batsman\":[\"211\"],\"bowler\":[\"112\"]", "\"batsman\":[\"211\"]"));
        // This test edits mini/index, which the Match cache holds, so that cache is the one
        // cleared here.
        Match.matches.clear();
        Match.urls.clear();
        AllCommentaryActivity b = start();
        b.viewPager.setCurrentItem(1);
        Feed.await(() -> shown(b.getFragment(1).getView()).contains("Over 40"));
        String overs = shown(b.getFragment(1).getView());
        assertTrue(overs, overs.contains("Over 39|3 runs"));
    }

    @Test
    public void threeTabRefreshOnSquadsReloadsTheMatch() {
        // Changing the default view to commentary gives the three-tab layout asserted below.
        feed.put("api/match/201/index", read("index").replace("\"default\":\"scorecard\"", "\"default\":\"commentary\""));
        MatchParser.matches.clear();
        MatchParser.matchKeys.clear();
        AllCommentaryActivity b = start();
        assertEquals("Ball by Ball|Squads|Match Info", shown(b.findViewById(R.id.sliding_tabs)));
        // Refresh on Squads reloads the match, as it does in the four-tab layout.
        b.viewPager.setCurrentItem(1);
        // The Squads tab is position 1 in this layout; refresh must start a reload and open no
        // other screen.
        shadowOf(b).clickMenuItem(R.id.btn_refresh);
        assertTrue(b.isLoading);
        assertEquals(null, shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void ballPullAfterNoNetworkFetchesAndItsTimerEndsWithTheScreen() throws Exception {
        Feed.await(() -> page(0).contains("driven through covers"));
        BallByBallFragment ball = (BallByBallFragment) a.getFragment(0);
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // A pull offline sends nothing; back online, the next pull fetches.
        shadowOf(cm).setActiveNetworkInfo(null);
        ball.pullToRefreshLayout.setRefreshing();
        shadowOf(cm).setActiveNetworkInfo(net);
        // Threads alive now are the baseline; timersSince counts only threads started after it.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ball.pullToRefreshLayout.setRefreshing();
        assertTrue(BallByBallFragment.isLoading);
        Feed.await(() -> !BallByBallFragment.isLoading);
        // The auto refresh redraws during the pull's cooldown: still one cooldown timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Feed.await(() -> !BallByBallFragment.isLoading);
        // A short real wait lets a just-scheduled timer thread appear before it is counted.
        Thread.sleep(200);
        assertEquals(1, timersSince(before));
        // The screen goes before the cooldown ends, then a late answer comes: the timer ends.
        c.pause().stop().destroy();
        ball.onSuccess("");
        Thread.sleep(1500);
        assertEquals(0, timersSince(before));
    }

    static long timersSince(Set<Thread> before) {
        // java.util.Timer names its threads "Timer-" plus a number by default, so this counts the
        // new timers only.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void oneParserKeepsAKnownAndANewMatchApart() throws Exception {
        MatchParser parser = new MatchParser();
        // Parsing the same key twice must keep one entry; a different key with a changed venue
        // must be stored apart from it.
        parser.parseMatch(read("index"), "known");
        parser.parseMatch(read("index"), "known");
        parser.parseMatch(read("index").replace("Eden Gardens", "Lord's"), "new");
        assertEquals("Eden Gardens", MatchParser.findMatch("known").summary.venue);
        assertEquals("Lord's", MatchParser.findMatch("new").summary.venue);
    }

    @Test
    public void badAudioBlockOnlyDropsTheAudio() throws Exception {
        // A malformed audio block costs only the audio: the match still loads.
        feed.put("api/match/201/index", read("index").replace("\"audio\":[", "\"audio\":{},\"x\":["));
        MatchParser.matches.clear();
        MatchParser.matchKeys.clear();
        AllCommentaryActivity b = start();
        assertEquals("Ball by Ball|Over by over|Squads|Match Info", shown(b.findViewById(R.id.sliding_tabs)));
        // Without a usable audio list, the audio menu entry stays hidden.
        assertFalse(shadowOf(b).getOptionsMenu().findItem(R.id.subAudio).isVisible());
    }

    @Test
    public void overPullReloadsAndPauseDropsAutoRefresh() throws Exception {
        Feed.await(() -> page(0).contains("driven through covers"));
        Feed.await(() -> page(1).contains("Babar & Gill"));
        OverByOverFragment o = (OverByOverFragment) a.getFragment(1);
        // Swapping a bowler id in mini/index changes the pair shown for that over, which is how
        // the wait below sees the reload.
        feed.put("api/match/201/mini/index", read("mini/index").replace("\"211\",\"113\"", "\"211\",\"112\""));
        o.lastRefreshTime = 0; // past the pull cooldown
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        o.refreshScrollView.setRefreshing();
        Feed.await(() -> shown(o.getView()).contains("Babar & Kohli"));
        Thread.sleep(200);
        assertEquals(1, timersSince(before)); // one pull cooldown timer
        // Each tab's load queues its auto-refresh; pausing the screen drops it.
        Handler[] h = {((BallByBallFragment) a.getFragment(0)).handler, o.handler};
        // Message 2 is each fragment's queued auto-refresh; both must be pending after a load and
        // gone after pause.
        assertTrue(h[0].hasMessages(2) && h[1].hasMessages(2));
        c.pause();
        assertFalse(h[0].hasMessages(2) || h[1].hasMessages(2));
    }

    @Test
    public void audioPlaysPausesAndCloses() throws Exception {
        String audioUrl = feed.url("audio/201.mp3");
        // Preparation completes when the test says (delay -1): the playback thread sets its listener
        // only after prepareAsync, which on a device takes the network's time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), new ShadowMediaPlayer.MediaInfo(3600000, -1));
        assertTrue(shadowOf(a).getOptionsMenu().findItem(R.id.subAudio).isVisible());

        shadowOf(a).clickMenuItem(R.id.subAudio);
        // Both the player and its prepared listener must exist before the test completes
        // preparation, or the call would find no listener.
        Feed.await(() -> AllCommentaryActivity.mediaPlayer != null
                && shadowOf(AllCommentaryActivity.mediaPlayer).getOnPreparedListener() != null);
        shadowOf(AllCommentaryActivity.mediaPlayer).invokePreparedListener();
        assertTrue(AllCommentaryActivity.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(audioUrl), shadowOf(AllCommentaryActivity.mediaPlayer).getDataSource());
        // The notification brings back this match.
        NotificationManager nm = a.getSystemService(NotificationManager.class);
        Feed.await(() -> shadowOf(nm).getNotification(1) != null);
        // The notification's content intent must carry the same match id and base URL the screen
        // was started with.
        Intent back = shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(201, back.getIntExtra("MATCH_ID", 0));
        assertEquals(feed.url("api/match"), back.getStringExtra("MATCH_URL"));
        View panel = a.findViewById(R.id.audio);
        TextView time = a.findViewById(R.id.commentary_audio_playtime);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Hindi", ((TextView) a.findViewById(R.id.commentary_audio_desc)).getText().toString());
        // The play time counts wall-clock time (System.currentTimeMillis), so real time passes here.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String played = time.getText().toString();
        // One second or more of real time must show as 00:00:01 to 00:00:09.
        assertTrue(played, played.matches("00:00:0[1-9]"));

        View toggle = a.findViewById(R.id.commentary_audio_stop);
        toggle.performClick();
        Thread.sleep(1300);
        // Pausing, waiting 1.3 s and resuming must leave the shown time where it was before the
        // pause.
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(played, time.getText().toString());

        a.findViewById(R.id.commentary_close_audio).performClick();
        // The player is released on a thread of its own; the main looper is left still meanwhile.
        for (int i = 0; i < 1000 && AllCommentaryActivity.mediaPlayer != null; i++) Thread.sleep(20);
        assertEquals(null, AllCommentaryActivity.mediaPlayer);
        assertEquals(View.GONE, panel.getVisibility());
        // Closing the audio clears every saved audio preference.
        assertEquals(0, a.getSharedPreferences("Audio_Prefs", Context.MODE_PRIVATE).getAll().size());
    }
}
