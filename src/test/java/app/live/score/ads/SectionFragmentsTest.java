/*
 * Robolectric tests for the Schedule, Rankings, Points Table and Recent Results sections and for
 * the scorecard page, each fed by a local Feed server with hand-built or sample JSON. open writes
 * the section's setting, loads settings through SettingsManager, waits for configLoaded, sets the
 * static category and ad mode, then builds the main activity. offline wraps an open so it first
 * meets the no-connection dialog and then presses Retry. shown flattens visible text joined by
 * '|', which the assertions match against. Static caches and ALGNSplashScreen statics are reset,
 * since they outlive each activity.
 */
package app.live.score.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.ALGNScoreCardPage;
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.NavigationDrawerFragment;
import com.bralemex.live.score.R;
import com.bralemex.live.score.playerinfo.ALGNPlayerInfoPage2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Supplier;

import app.ads2.MatchParser;
import app.foreground.ForegroundDetector;
import app.match.feed.MatchDataParser;
import app.match.feed.RankingParser;
import app.match.feed.ScorecardLoader;
import app.net.stack.ResponseCallback;
import app.settings.SettingsManager;
import app.testing.Feed;

/**
 * Schedule, Rankings and Points Table, each opened the way the home screen's tiles open them; Recent Results opened
 * from the drawer, and the scorecard page a completed match opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class SectionFragmentsTest {
    /**
     * Each test must start a feed before tearDown runs, since tearDown calls stop on it.
     */
    private Feed feed;
    /**
     * Saved so tearDown can put back the default time zone and screen density that some tests
     * change.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final float density = ALGNSplashScreen.screenDensity;

    @After
    public void tearDown() {
        feed.stop();
        // One app a process: the next test's app registers the detector anew.
        ForegroundDetector.instance = null;
        TimeZone.setDefault(zone);
        ALGNSplashScreen.screenDensity = density;
        // Resets the statics that open sets, so the next test starts with category and ad mode at
        // 0.
        ALGNSplashScreen.selectedCategory = 0;
        ALGNSplashScreen.tableSectionAdMode = 0;
    }

    /** Loads the settings naming the section's endpoint, then opens the main screen on that section (tile category). */
    private ActivityController<ALGNMainActivity> open(int category, String name, String path) {
        Feed.passConfigCheck();
        // Registers the setting name with its path in the served settings before SettingsManager
        // loads them.
        feed.settings(name, path);
        // The callbacks ignore the outcome; success is seen only through configLoaded, which await
        // polls.
        SettingsManager.getInstance().start(RuntimeEnvironment.getApplication(), "main", new ResponseCallback() {
            public void onSuccess(String tag) {}
            public void onError(String msg) {}
        });
        Feed.await(() -> SettingsManager.configLoaded);
        // Both are static and must be set before buildActivity so the new activity sees them.
        ALGNSplashScreen.selectedCategory = category;
        ALGNSplashScreen.tableSectionAdMode = 2;
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(ALGNMainActivity.class).setup();
    }

    /** Runs open offline: the no-connection dialog shows; back online, its Retry is pressed. */
    private static <T> T offline(Supplier<T> open) {
        // Saves the active network and then clears it, so the open sees no connection.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        T opened = open.get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog must be the no-connection prompt; otherwise the message check fails
        // the test.
        assertEquals("No Internet", shadowOf(d).getMessage().toString());
        // The network is put back before Retry so the retried load can reach the feed.
        shadowOf(cm).setActiveNetworkInfo(net);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return opened;
    }

    private static void settle() {
        // Moves the main looper clock on by 100 ms, running posted work due by then, such as
        // spinner selection callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> texts(View v, List<String> out) {
        // Views that are not visible are skipped with all their children, so hidden text never
        // reaches the assertions.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        // A TextView that is also a group is both added and descended into.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static String shown(Activity a) {
        return shown(a.findViewById(R.id.container));
    }

    private static String shown(View v) {
        // Joins in depth-first order with '|', so "A|B" in an assertion means B is the next
        // visible text after A.
        return String.join("|", texts(v, new ArrayList<>()));
    }

    private static String match(String id, int series, String teams, String desc, long start) {
        // team, tabs and country refer to ids listed by schedule; end_time is start_time plus
        // 28800 seconds, that is eight hours.
        return "{\"team\":[2,3],\"tabs\":[1],\"country\":[1],\"match_id\":\"" + id + "\",\"series_id\":" + series
                + ",\"t_desc\":\"" + teams + "\",\"m_desc\":\"" + desc + "\",\"start_time\":" + start
                + ",\"end_time\":" + (start + 28800) + ",\"time_zone\":\"+05:30\",\"tab_category\":1,\"type\":\"ODI\","
                + "\"venue\":{\"city\":\"Mumbai\",\"country\":\"India\"}}";
    }

    private static String schedule(String matches) {
        // Series 5 and 6 supply the series names shown above each match.
        return "{\"matches\":[" + matches + "],\"country\":[{\"id\":1,\"name\":\"India\",\"s_name\":\"IND\"}],"
                + "\"teams\":[{\"id\":2,\"name\":\"India\"}],\"series\":[{\"id\":5,\"name\":\"Asia Cup\"},"
                + "{\"id\":6,\"name\":\"Tri Series\"}],\"tabs\":[{\"id\":1,\"title\":\"International\"}]}";
    }

    @Test
    public void scheduleListsEachDayWithItsMatches() {
        // In UTC the first match shows 10:00, and the +05:30 offset gives a venue time of 15:30;
        // the third shows 09:30 and 15:00.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Clears the parser's static match list so matches from an earlier test are not shown.
        MatchDataParser.matches = null;
        feed = Feed.start().put("api/schedule/index", schedule(match("101", 5, "India vs Pakistan", "1st ODI", 1767607200L)
                + "," + match("102", 6, "Sri Lanka vs Bangladesh", "2nd ODI", 1767621600L)
                + "," + match("103", 5, "India vs Sri Lanka", "3rd ODI", 1767691800L)));
        Activity a = open(2, "schedule", "schedule").get();
        // Waits for the last match so the whole list is bound before the order is checked.
        Feed.await(() -> shown(a).contains("India vs Sri Lanka"));
        settle();
        String s = shown(a);
        // Matches 101 and 102 share one day heading and 103 starts a new one; each row gives
        // series, teams, description, venue and local time with venue time.
        assertTrue(s, s.matches(".*Mon, Jan 05\\|Asia Cup\\|India vs Pakistan\\|1st ODI\\|Mumbai, India\\|10:00 \\( Venue time : 15:30 \\)"
                + "\\|Tri Series\\|Sri Lanka vs Bangladesh\\|2nd ODI\\|Mumbai, India\\|14:00 .*"
                + "\\|Tue, Jan 06\\|Asia Cup\\|India vs Sri Lanka\\|3rd ODI\\|Mumbai, India\\|09:30 \\( Venue time : 15:00 \\).*"));
        // isShown needs the view and all its ancestors visible, so the native ad slot must really
        // be on screen.
        assertTrue(a.findViewById(R.id.startappnative).isShown());

        // An empty schedule followed by loadSchedule must remove both the rows and their day
        // headings.
        feed.put("api/schedule/index", schedule(""));
        ((ScheduleFragment) a.getFragmentManager().findFragmentById(R.id.container)).loadSchedule();
        Feed.await(() -> !shown(a).contains("India vs"));
        settle();
        assertFalse(shown(a).contains("Jan 0"));
    }

    private static String players(String prefix, int id) {
        // Two players per list; the second has an empty avg, and its row is expected to show no
        // average line.
        return "[{\"name\":\"" + prefix + " One\",\"country\":\"IND\",\"rating\":\"900\",\"rank\":\"1\",\"id\":\"" + id
                + "\",\"country_id\":\"2\",\"avg\":\"55.1\"},{\"name\":\"" + prefix + " Two\",\"country\":\"AUS\","
                + "\"rating\":\"850\",\"rank\":\"2\",\"id\":\"" + (id + 1) + "\",\"country_id\":\"3\",\"avg\":\"\"}]";
    }

    private static String format(String f, int id) {
        // Batting ids start at id, bowling at id+10 and allrounder at id+20, so "Odi" with 200
        // gives bowling ids 210 and 211.
        return "{\"batting\":" + players(f + " Bat", id) + ",\"bowling\":" + players(f + " Bowl", id + 10)
                + ",\"allrounder\":" + players(f + " All", id + 20) + "}";
    }

    private static String team(String name, String rank) {
        // The rating is "12" followed by the rank, so rank 1 gives 121 and rank 2 gives 122.
        return "{\"name\":\"" + name + "\",\"rating\":\"12" + rank + "\",\"rank\":\"" + rank + "\",\"id\":\"" + rank
                + "\",\"points\":\"3000\",\"matches\":\"25\"}";
    }

    @Test
    public void rankingsShowTeamsThenPlayersOfTheChosenFormat() {
        // Clears the parser's static team data so this test reads the feed it serves.
        RankingParser.testTeams = null;
        ALGNSplashScreen.screenDensity = 2.0f;
        feed = Feed.start().put("api/rankings/index", "{\"Player\":{\"TEST\":" + format("Test", 100) + ",\"ODI\":"
                + format("Odi", 200) + "},\"Team\":{\"TEST\":[" + team("India", "1") + "," + team("Australia", "2")
                + "],\"ODI\":[" + team("England", "1") + "]}}");
        // Opened offline first, so the rankings load only after Retry.
        Activity a = offline(() -> open(4, "rankings", "rankings").get());
        Feed.await(() -> shown(a).contains("Australia"));
        // Team rows read rank, name, matches, points and rating, in the order the team helper's
        // values appear.
        assertTrue(shown(a), shown(a).toLowerCase().contains("|1|india|matches: 25|3000|121|2|australia|matches: 25|3000|122"));
        TableLayout table = a.findViewById(R.id.rankings_scrollview);
        // Text size of the first cell of the first team row, compared later with a player row in
        // the same place.
        float teamRankSize = ((TextView) ((ViewGroup) table.getChildAt(0)).getChildAt(0)).getTextSize();

        ((Spinner) a.findViewById(R.id.ranking_spinner)).setSelection(1);
        // Spinner index 1 followed by the ODI button shows the ODI batting list.
        settle();
        a.findViewById(R.id.rankings_odi).performClick();
        String s = shown(a);
        assertTrue(s, s.toLowerCase().contains("|1|odi bat one|average: 55.1|ind|900|2|odi bat two|aus|850"));
        // No row of the Test format may remain after the switch.
        assertFalse(s, s.contains("Test Bat"));
        // Player rows use the team rows' text sizes.
        assertEquals(teamRankSize, ((TextView) ((ViewGroup) table.getChildAt(0)).getChildAt(0)).getTextSize(), 0.01f);

        // The chosen format stays when the category changes.
        ((Spinner) a.findViewById(R.id.ranking_spinner)).setSelection(2);
        // Index 2 shows bowlers, and the ODI choice made earlier still applies.
        settle();
        assertTrue(shown(a), shown(a).contains("Odi Bowl One"));

        // Row 1 is the second ODI bowler, id 210+1 = 211, and its tap must pass that id as a
        // string.
        table.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ALGNPlayerInfoPage2.class.getName(), next.getComponent().getClassName());
        assertEquals("211", next.getStringExtra("player_id"));
    }

    @Test
    public void rankingsReadEachFormatAndDisciplineThatIsThere() {
        RankingParser.testTeams = null;
        // ODI has no bowling list and TEST no player lists at all, while T20 has all three.
        feed = Feed.start().put("api/rankings/index", "{\"Player\":{\"ODI\":{\"batting\":" + players("Odi Bat", 200)
                + ",\"allrounder\":" + players("Odi All", 220) + "},\"T20\":" + format("T20", 300) + "},\"Team\":{\"TEST\":["
                + team("India", "1") + "]}}");
        Activity a = open(4, "rankings", "rankings").get();
        Feed.await(() -> shown(a).contains("India"));
        ((Spinner) a.findViewById(R.id.ranking_spinner)).setSelection(3);
        // Index 3 is the allrounder list, checked both for ODI, which lacks bowling, and for T20.
        settle();
        a.findViewById(R.id.rankings_odi).performClick();
        assertTrue(shown(a), shown(a).contains("Odi All One"));
        a.findViewById(R.id.rankings_t20).performClick();
        assertTrue(shown(a), shown(a).contains("T20 All One"));
    }

    private static String table(String group, String first, String second) {
        // One group with a qualifier count of 1 and two teams on 6 and 2 points, under the columns
        // team, m and pts.
        return "{\"series_id\":\"5\",\"order\":[\"" + group + "\"],\"title\":[\"Team\",\"M\",\"Pts\"],"
                + "\"header\":[\"team\",\"m\",\"pts\"],\"min_qual\":{\"" + group + "\":\"1\"},"
                + "\"group\":{\"" + group + "\":[{\"team\":\"" + first + "\",\"m\":\"3\",\"pts\":\"6\"},"
                + "{\"team\":\"" + second + "\",\"m\":\"3\",\"pts\":\"2\"}]}}";
    }

    @Test
    public void pointsTableShowsTheChosenSeriesTable() {
        feed = Feed.start();
        // The index gives a base url to which the series id is added, so series 5 is fetched from
        // api/table/5/index.
        feed.put("api/pointstable/index", "{\"url\":\"" + feed.url("api/table/") + "\",\"series\":["
                + "{\"id\":\"5\",\"name\":\"Asia Cup\"},{\"id\":\"6\",\"name\":\"Tri Series\"}]}")
                .put("api/table/5/index", table("Group A", "India", "Pakistan"))
                .put("api/table/6/index", table("Final Group", "Sri Lanka", "Bangladesh"));
        Activity a = open(3, "points_table", "pointstable").get();
        Feed.await(() -> shown(a).contains("Pakistan"));
        Spinner spinner = a.findViewById(R.id.pointstable_spinner);
        // The spinner lists both series in the order the index gives them.
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("Tri Series", spinner.getAdapter().getItem(1));
        assertTrue(shown(a), shown(a).contains("Group A|Team|M|Pts|India|3|6|Pakistan|3|2"));

        spinner.setSelection(1);
        // Choosing series 6 must replace the table, not add a second one below it.
        settle();
        Feed.await(() -> shown(a).contains("Bangladesh"));
        assertTrue(shown(a), shown(a).contains("Final Group|Team|M|Pts|Sri Lanka|3|6|Bangladesh|3|2"));
        assertFalse(shown(a).contains("Pakistan"));
    }

    @Test
    public void pointsTableShowsAGroupThatHasNoQualifierCount() {
        feed = Feed.start();
        // Final has no min_qual entry and must still be shown after Group A.
        feed.put("api/pointstable/index", "{\"url\":\"" + feed.url("api/table/") + "\",\"series\":["
                + "{\"id\":\"5\",\"name\":\"Asia Cup\"}]}")
                .put("api/table/5/index", "{\"order\":[\"Group A\",\"Final\"],\"title\":[\"Team\",\"Pts\"],"
                        + "\"header\":[\"team\",\"pts\"],\"min_qual\":{\"Group A\":\"1\"},\"group\":{\"Group A\":"
                        + "[{\"team\":\"India\",\"pts\":\"6\"}],\"Final\":[{\"team\":\"Sri Lanka\",\"pts\":\"2\"}]}}");
        Activity a = open(3, "points_table", "pointstable").get();
        Feed.await(() -> shown(a).contains("Sri Lanka"));
        assertTrue(shown(a), shown(a).contains("Group A|Team|Pts|India|6|Final|Team|Pts|Sri Lanka|2"));
    }

    /** Serves a sample file of stubs/feed/sample, pointed at this server. */
    private void serve(String path) {
        feed.put(path, feed.sample(path));
    }

    /** The match and scorecard caches are static: each test starts with none. */
    private static void forgetCachedMatches() {
        MatchParser.matches = new ArrayList<>();
        MatchParser.matchKeys = new ArrayList<>();
        ScorecardLoader.matchCache = new ArrayList<>();
        ScorecardLoader.cachedUrls = new ArrayList<>();
    }

    @Test
    public void completedMatchOpensItsScorecardAndAbandonedOneDoesNot() throws Exception {
        forgetCachedMatches();
        feed = Feed.start();
        serve("api/recent/index");
        serve("api/match/101/index");
        serve("api/match/101/scorecard/index");
        // Category 1 with the recent setting; the drawer then picks Recent Results while offline.
        ActivityController<ALGNMainActivity> main = open(1, "recent", "recent");
        ALGNMainActivity a = main.get();
        offline(() -> {
            // The drawer pick runs inside offline, so the section first shows the no-connection
            // dialog and loads only after Retry.
            a.onNavigationDrawerItemSelected(NavigationDrawerFragment.menuTitles.indexOf("Recent Results"));
            settle();
            return a;
        });
        ListView list = a.findViewById(R.id.recent_match_list_view);
        // The sample holds two matches, one decided and one abandoned.
        Feed.await(() -> list.getChildCount() == 2);
        String rows = shown(list);
        assertTrue(rows, rows.contains("India won by 20 runs") && rows.contains("Match abandoned due to rain"));

        // The decided match in row 0, id 101, must open the scorecard page.
        list.getChildAt(0).performClick();
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ALGNScoreCardPage.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("MATCH_ID", 0));

        // Back on the list, the abandoned match's row opens nothing.
        main.pause().resume();
        // Pausing and resuming first puts the list in the state of a return from the scorecard.
        list.getChildAt(1).performClick();
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());

        // Built from the very intent the list started, so the page gets the same match id and
        // extras.
        Activity card = Robolectric.buildActivity(ALGNScoreCardPage.class, next).setup().get();
        Feed.await(() -> shown(card.findViewById(R.id.scorecard_bat_layout)).contains("Babar Azam"));
        String s = shown(card.findViewById(R.id.scorecard_main_layout));
        // The header gives both teams, then the innings shown first, PAK 230/10.
        assertTrue(s, s.contains("IND|PAK|PAK 230/10|"));
        // A batting row reads name, dismissal, runs(balls), fours, sixes and strike rate; 75 runs
        // off 90 balls gives 83.3.
        assertTrue(s, s.contains("Babar Azam|c Kohli b Rohit|75(90)|6|1|83.3"));

        // The first innings tab switches the card to IND 250/8.
        card.findViewById(R.id.scorecard_inning_1).performClick();
        s = shown(card.findViewById(R.id.scorecard_main_layout));
        assertTrue(s, s.contains("IND 250/8|"));
        // 80 off 95 gives 84.2 and 45 off 50 gives 90.0; the not-out batter is marked with an
        // asterisk.
        assertTrue(s, s.contains("Rohit Sharma|c Babar b Shaheen|80(95)|8|2|84.2|Virat Kohli*|not out|45(50)|4|0|90.0"));
        // With only 8 wickets down, the batters who did not bat are listed after this label.
        assertTrue(s, s.contains("Yet to bat:"));
    }

    @Test
    public void recentResultsListTheMatchesAroundANullEntry() {
        feed = Feed.start();
        // Puts a null first in the sample's matches array; both real matches must still be listed.
        feed.put("api/recent/index", feed.sample("api/recent/index").replace("\"matches\":[", "\"matches\":[null,"));
        ALGNMainActivity a = open(1, "recent", "recent").get();
        a.onNavigationDrawerItemSelected(NavigationDrawerFragment.menuTitles.indexOf("Recent Results"));
        settle();
        ListView list = a.findViewById(R.id.recent_match_list_view);
        Feed.await(() -> list.getChildCount() == 2);
    }

    @Test
    public void scorecardRecoversFromAFailedLoadAndAFailedDrawAndIsLetGoWhenClosed() {
        forgetCachedMatches();
        feed = Feed.start();
        serve("api/match/101/index");
        // Opened straight from an intent with MATCH_ID 101 and a base MATCH_URL, while only the
        // match index is served.
        ActivityController<ALGNScoreCardPage> c = Robolectric.buildActivity(ALGNScoreCardPage.class,
                new Intent().putExtra("MATCH_ID", 101).putExtra("MATCH_URL", feed.url("api/match"))).setup();
        ALGNScoreCardPage card = c.get();
        // The scorecard itself is not served yet: its request fails.
        Feed.await(() -> "Please try again after some time!".equals(ShadowToast.getTextOfLatestToast()));

        // Served now, with a batter whom the match's players do not name: the refresh loads it, its draw fails.
        feed.put("api/match/101/scorecard/index", feed.sample("api/match/101/scorecard/index").replace("\"id\":211,\"r\"", "\"id\":999,\"r\""));
        // Only the entry whose id 211 is followed by an r key is changed, to 999. The menu refresh
        // retries the load, and inningsInfo turns non-null once it is parsed.
        shadowOf(card).clickMenuItem(R.id.subRefresh);
        Feed.await(() -> card.inningsInfo != null);
        card.findViewById(R.id.scorecard_inning_1).performClick();
        // Another innings still draws, so the failed draw did not stop the page.
        assertTrue(shown(card.findViewById(R.id.scorecard_bat_layout)).contains("Rohit Sharma"));

        // Closed, the page is no longer the app's foreground listener.
        c.pause().stop().destroy();
        // Destroying the page must take it out of the static listeners list.
        assertFalse(ForegroundDetector.listeners.contains(card));
    }
}
