/*
 * Robolectric tests drive ALGNPlayerInfoPage2 against a local feed. Before each test, Feed serves
 * the sample profile and series JSON for player 111, and SettingsManager's profile URLs are
 * pointed at that feed. Each test opens the page with player_id, SeriesID and SeriesName extras,
 * then waits with Feed.await until the asynchronous answer has built the ViewPager. Assertions
 * read the pager's pages and list rows through text and row. Tests that open a second player count
 * requests on the shared RequestSender queue, so they know whether the first player's answers are
 * finished or still pending. After each test the feed is stopped and the ForegroundDetector
 * instance is cleared.
 */
package com.bralemex.live.score.playerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bralemex.live.score.R;


import com.android.volley.RequestQueue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import app.foreground.ForegroundDetector;
import app.net.stack.RequestSender;
import app.settings.SettingsManager;
import app.testing.Feed;

@RunWith(RobolectricTestRunner.class)
public class ALGNPlayerInfoPage2Test {
    private Feed feed;

    @Before
    public void serveProfile() throws Exception {
        Feed.passConfigCheck();
        feed = Feed.start();
        // Tests that need other data overwrite these keys with put before they open the page.
        feed.put("api/profile/111", feed.sample("api/profile/111"));
        feed.put("api/series_player_profile/111/45", feed.sample("api/series_player_profile/111/45"));
        // As loading the served settings sets them.
        SettingsManager.profileUrl = feed.url("api/profile/");
        SettingsManager.seriesPlayerProfileUrl = feed.url("api/series_player_profile/");
    }

    @After
    public void stop() {
        feed.stop();
        // One app a process: the next test's app registers the detector anew.
        ForegroundDetector.instance = null;
    }

    /**
     * Uses player 111, the only id whose profile and series samples setup serves.
     */
    private static ALGNPlayerInfoPage2 open(String seriesId, String seriesName) {
        return open("111", seriesId, seriesName);
    }

    private static ALGNPlayerInfoPage2 open(String playerId, String seriesId, String seriesName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ALGNPlayerInfoPage2.class)
                .putExtra("player_id", playerId).putExtra("SeriesID", seriesId).putExtra("SeriesName", seriesName);
        // setup() runs the lifecycle through resume, so the page has sent its request by the time
        // this returns; the answer comes later, which is why the tests call Feed.await.
        return Robolectric.buildActivity(ALGNPlayerInfoPage2.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsNameTabsInfoAndBattingPerFormat() {
        // Empty series id and name open the career profile rather than one series, as the four tab
        // titles below show.
        ALGNPlayerInfoPage2 page = open("", "");
        ViewPager pager = page.findViewById(R.id.pager);
        // The born field exists only after the profile answer has filled the pager, so its
        // presence marks that load as done.
        Feed.await(() -> page.findViewById(R.id.playerinfo_born) != null);

        assertEquals("Rohan Mehra", page.getActionBar().getTitle().toString());
        assertEquals(4, pager.getAdapter().getCount());
        // The titles are joined into one string so a failing assertion shows all four, in order.
        assertEquals("INFO BATTING BOWLING CAREER", pager.getAdapter().getPageTitle(0) + " "
                + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2) + " "
                + pager.getAdapter().getPageTitle(3));
        assertEquals("Date of Birth", text(pager, R.id.playerinfo_born_text));
        assertEquals("12 March 1990", text(pager, R.id.playerinfo_born));
        assertEquals("Place of Birth", text(pager, R.id.playerinfo_birthplace_text));
        assertEquals("Pune", text(pager, R.id.playerinfo_birthplace));
        assertEquals("Right-arm offbreak", text(pager, R.id.playerinfo_bowlingstyle));

        // Switching to the batting tab builds its list; row then searches every list in the pager
        // for the Runs row, whose three detail columns hold the per-format totals.
        pager.setCurrentItem(1);
        Feed.await(() -> row(pager, "Runs") != null);
        View runs = row(pager, "Runs");
        assertEquals("1830 2410 812", text(runs, R.id.detail1) + " " + text(runs, R.id.detail2) + " " + text(runs, R.id.detail3));
    }

    @Test
    public void missingDetailsHideOnlyTheirRows() throws Exception {
        // The fields are removed by exact text match, so these strings must match the sample
        // file's formatting or nothing is removed.
        feed.put("api/profile/111", feed.sample("api/profile/111").replace("\"birth_place\": \"Pune\",", "")
                .replace(", \"bowl\": \"Right-arm offbreak\"", ""));
        ALGNPlayerInfoPage2 page = open("", "");
        ViewPager pager = page.findViewById(R.id.pager);
        Feed.await(() -> page.findViewById(R.id.playerinfo_born) != null);

        assertEquals("12 March 1990", text(pager, R.id.playerinfo_born));
        // A missing field hides its whole layout row, not just the value, while the other rows
        // still fill.
        assertEquals(View.GONE, pager.findViewById(R.id.playerinfo_birthplace_layout).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.playerinfo_bowlingstyle_layout).getVisibility());
        assertEquals("India, Mumbai", text(pager, R.id.playerinfo_teamsplayedfor));
    }

    @Test
    public void currentSeriesShowsTheServedInnings() {
        ALGNPlayerInfoPage2 page = open("45", "Test Series");
        ViewPager pager = page.findViewById(R.id.pager);
        // With a series id, the adapter is set once the series answer arrives; spinner entry 1
        // then switches to the view that lists this series' innings.
        Feed.await(() -> pager.getAdapter() != null);
        ((Spinner) page.findViewById(R.id.playerinfo_spinner)).setSelection(1);
        Feed.await(() -> row(pager, "vs ENG, 2nd ODI") != null);

        assertEquals("BATTING", pager.getAdapter().getPageTitle(0).toString());
        View innings = row(pager, "vs ENG, 2nd ODI");
        // The innings row's two detail columns, 45 and 52, come from the served series sample.
        assertEquals("45 52", text(innings, R.id.detail1) + " " + text(innings, R.id.detail2));
    }

    @Test
    public void aSecondPlayerWithFewerSectionsShowsNoneOfTheFirstsData() throws Exception {
        // Adds one for each queued request and subtracts one for each finished request on the
        // app-wide queue, so zero means no answer for the first player can still arrive.
        AtomicInteger inFlight = new AtomicInteger();
        RequestSender.getQueue(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) ->
                inFlight.addAndGet(event == RequestQueue.RequestEvent.REQUEST_QUEUED ? 1
                        : event == RequestQueue.RequestEvent.REQUEST_FINISHED ? -1 : 0));
        ALGNPlayerInfoPage2 first = open("45", "Test Series");
        Feed.await(() -> ((ViewPager) first.findViewById(R.id.pager)).getAdapter() != null);
        ((Spinner) first.findViewById(R.id.playerinfo_spinner)).setSelection(1);
        Feed.await(() -> row(first.findViewById(R.id.pager), "vs ENG, 2nd ODI") != null);
        // The spinner may fire twice: every answer for the first player is in before the second opens.
        Feed.await(() -> inFlight.get() == 0);

        // The second player's profile lacks debut and last_played, and its series lacks the
        // batting innings keys; any leftover from player 111 would show as an extra tab or as the
        // vs ENG, 2nd ODI row.
        JSONObject profile = new JSONObject(feed.sample("api/profile/111"));
        profile.remove("debut");
        profile.remove("last_played");
        feed.put("api/profile/222", profile.toString());
        JSONObject series = new JSONObject(feed.sample("api/series_player_profile/111/45"));
        for (String key : new String[] {"innings_title", "innings_header", "innings_stats"}) {
            series.getJSONObject("batting").remove(key);
        }
        feed.put("api/series_player_profile/222/45", series.toString());
        ALGNPlayerInfoPage2 page = open("222", "45", "Test Series");
        ViewPager pager = page.findViewById(R.id.pager);
        Feed.await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());

        ((Spinner) page.findViewById(R.id.playerinfo_spinner)).setSelection(1);
        // Waits for the adapter rebuilt for spinner entry 1, whose first title is BATTING.
        Feed.await(() -> pager.getAdapter() != null && "BATTING".equals(pager.getAdapter().getPageTitle(0).toString()));
        // Runs everything still posted on the main looper, so any late answer has been applied
        // before the row is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(row(pager, "vs ENG, 2nd ODI"));
    }

    @Test
    public void anEarlierPlayersLateAnswerLeavesNoCareerOnTheNext() throws Exception {
        // Counts network fetches that have finished, so the loop below knows the first player's
        // answer exists before the second page opens.
        AtomicInteger answered = new AtomicInteger();
        RequestSender.getQueue(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) ->
                answered.addAndGet(event == RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_FINISHED ? 1 : 0));
        JSONObject profile = new JSONObject(feed.sample("api/profile/111"));
        profile.remove("debut");
        profile.remove("last_played");
        feed.put("api/profile/222", profile.toString());
        // The first player's page is left at once; its answer waits on the main looper while the second page opens.
        Robolectric.buildActivity(ALGNPlayerInfoPage2.class, new Intent(RuntimeEnvironment.getApplication(),
                ALGNPlayerInfoPage2.class).putExtra("player_id", "111")).create();
        // Sleeping on the test thread leaves the main looper unrun, so the first player's answer
        // is still pending when the second page opens.
        while (answered.get() == 0) {
            Thread.sleep(10);
        }
        ALGNPlayerInfoPage2 page = open("222", "", "");
        ViewPager pager = page.findViewById(R.id.pager);
        Feed.await(() -> pager.getAdapter() != null);
        // Three pages means player 111's pending debut and last_played data added no career tab to
        // player 222.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void aClosedPageIsNoLongerTheForegroundListener() {
        // The controller takes the page through resume and then through full teardown; after that,
        // the destroyed page must be gone from ForegroundDetector.listeners.
        ActivityController<ALGNPlayerInfoPage2> page = Robolectric.buildActivity(ALGNPlayerInfoPage2.class,
                new Intent(RuntimeEnvironment.getApplication(), ALGNPlayerInfoPage2.class).putExtra("player_id", "111")).setup();
        page.pause().stop().destroy();
        assertFalse(ForegroundDetector.listeners.contains(page.get()));
    }

    @Test
    public void profileWithoutInfoSaysNoDataFound() {
        // A profile that holds only an order entry has no info to show.
        feed.put("api/profile/111", "{\"order\":[\"test\"]}");
        ALGNPlayerInfoPage2 page = open("", "");
        Feed.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No Data Found. Try again later", ShadowToast.getTextOfLatestToast());
        // The toast is the only result, and the pager gets no adapter.
        assertNull(((ViewPager) page.findViewById(R.id.pager)).getAdapter());
    }

    /** The row, in any list the pager shows, whose first column reads title. */
    private static View row(View root, String title) {
        // Rows are built fresh from the adapter with getView, so rows that are off screen or not
        // yet laid out are found too.
        if (root instanceof ListView) {
            ListView list = (ListView) root;
            // A list that has no adapter yet has no rows to search.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (title.equals(text(row, R.id.col_header))) {
                    return row;
                }
            }
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View row = row(group.getChildAt(i), title);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
