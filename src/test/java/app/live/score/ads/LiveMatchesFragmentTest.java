/*
 * Robolectric tests for the live matches list on the main screen, fed by a local Feed server that
 * serves live index JSON built by match and live. start opens the main screen on the live section
 * after serving a first feed; stop puts back the default locale and time zone and stops the
 * server. Rows are read by binding adapter views and flattening their text. The tests cover
 * listing and tap-through, a timed refresh, a null or teamless entry, dialogs while an ad loads,
 * and dates under a foreign locale.
 */
package app.live.score.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.ALGNMainActivityTest;
import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;

import app.testing.Feed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LiveMatchesFragmentTest {
    private Feed feed;
    private ALGNMainActivity main;
    private LiveMatchesFragment home;
    /**
     * Captured when the test object is made, so stop can undo the defaults that
     * rowDatesAreWholeInAnyDeviceLocale changes.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Builds one match object; the batting side always has 3 wickets in 15 overs, so a score of
     * 120 is shown as 120/3.
     */
    private static String match(int id, String team1, String team2, String score) {
        return "{\"match_id\":" + id + ",\"series_id\":1,\"series_name\":\"Cup\",\"header\":{\"start_time\":1765800000,"
                + "\"type\":\"T20\",\"status\":\"Live\"},\"team1\":{\"id\":1,\"name\":\"A\",\"s_name\":\"" + team1
                + "\",\"flag\":\"\"},\"team2\":{\"id\":2,\"name\":\"B\",\"s_name\":\"" + team2 + "\",\"flag\":\"\"},"
                + "\"venue\":{\"name\":\"Oval\",\"location\":\"Town\"},\"bat_team\":{\"id\":1,\"innings\":"
                + "[{\"score\":\"" + score + "\",\"wkts\":\"3\",\"overs\":\"15\"}]},\"bow_team\":{\"id\":2,\"innings\":[]}}";
    }

    private static String live(String score) {
        // Two matches: 101 with the given score and 102 fixed at 88, so its row shows 88/3.
        return "{\"matches\":[" + match(101, "TIG", "LIO", score) + "," + match(102, "EAG", "SHA", "88")
                + "],\"url\":{\"match\":\"http://127.0.0.1/api/match\"}}";
    }

    /**
     * Collects all TextView text under a view depth first, each followed by a space; for a view
     * that is not a group the loop condition ends at once.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private View row(int position) {
        // Binds a fresh row with no recycled view, so rows can be read without being on screen.
        return home.listView.getAdapter().getView(position, null, home.listView);
    }

    @Before
    public void start() {
        Feed.passConfigCheck();
        // Registers the live_matches setting and serves the first feed, with score 120, before the
        // main screen opens.
        feed = Feed.start().settings("live_matches", "live").put("api/live/index", live("120"));
        main = ALGNMainActivityTest.openMain("english", R.id.livematch).get();
        home = (LiveMatchesFragment) main.getFragmentManager().findFragmentById(R.id.container);
    }

    @After
    public void stop() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
        feed.stop();
    }

    @Test
    public void homeListsBothServedMatchesAndTappingOneOpensItsCommentary() {
        assertEquals(2, home.listView.getAdapter().getCount());
        // The pattern fixes the order inside a row: short name, then score and wickets, then the
        // other side's short name.
        assertTrue(text(row(0)), text(row(0)).matches("(?s).*TIG.*120/3.*LIO.*"));
        assertTrue(text(row(1)), text(row(1)).matches("(?s).*EAG.*88/3.*SHA.*"));

        row(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AllCommentaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("MATCH_ID", 0));
    }

    @Test
    public void afterTheRefreshIntervalAChangedFeedShowsTheNewScore() {
        feed.put("api/live/index", live("131"));
        // Advances the clock 60 seconds so the list's timed reload can run; await then polls until
        // the new score is bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Feed.await(() -> text(row(0)).contains("131/3"));
    }

    @Test
    public void aNullEntryOrATeamlessMatchLeavesTheRestOfTheFeedListed() {
        // The array holds match 101, a null, and match 103 whose team2 key is renamed team9, so it
        // has no second team.
        feed.put("api/live/index", "{\"matches\":[" + match(101, "TIG", "LIO", "131") + ",null,"
                + match(103, "OWL", "", "77").replace("\"team2\"", "\"team9\"") + "],\"url\":{\"match\":\"http://127.0.0.1/api/match\"}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Feed.await(() -> text(row(0)).contains("131/3"));
        // Two rows remain: the null entry is dropped and the match without a second team still
        // shows.
        assertEquals(2, home.listView.getAdapter().getCount());
        assertTrue(text(row(1)), text(row(1)).contains("77/3"));
    }

    @Test
    public void aRowBoundWhileTheAdLoadsLeavesNoDialogOpen() {
        // The click starts loading an ad; binding another row before the looper runs must still
        // leave no dialog showing.
        row(0).performClick();
        row(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowDatesAreWholeInAnyDeviceLocale() {
        // With UTC and a Japanese locale, the row must still give the day and month as whole
        // English words at 12:00.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.JAPAN);
        assertTrue(text(row(0)), text(row(0)).contains("Mon, Dec 15, 12:00"));
    }
}
