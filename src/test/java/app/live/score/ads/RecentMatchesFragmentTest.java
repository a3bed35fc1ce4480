package app.live.score.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.ALGNScoreCardPage;
import com.bralemex.live.score.NavigationDrawerFragment;
import com.bralemex.live.score.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads2.MatchParser;
import app.match.feed.MatchLoader2;
import app.net.stack.ResponseCallback;
import app.settings.SettingsManager;
import app.testing.Feed;

/** Recent Results opened from the drawer, and the scorecard page a completed match opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class RecentMatchesFragmentTest {
    private Feed feed;

    @After
    public void tearDown() {
        feed.stop();
    }

    /** Serves a sample file of stubs/feed/sample, pointed at this server. */
    private void serve(String path) throws Exception {
        String body = new String(Files.readAllBytes(Paths.get("stubs/feed/sample", path)), "UTF-8");
        feed.put(path, body.replace("http://127.0.0.1:8080/", feed.url("")));
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static String shown(View v) {
        return String.join("|", texts(v, new ArrayList<>()));
    }

    @Test
    public void completedMatchOpensItsScorecardAndAbandonedOneDoesNot() throws Exception {
        MatchParser.matches = new ArrayList<>();
        MatchParser.matchKeys = new ArrayList<>();
        MatchLoader2.matchCache = new ArrayList<>();
        MatchLoader2.cachedUrls = new ArrayList<>();
        feed = Feed.start();
        serve("api/recent/index");
        serve("api/match/101/index");
        serve("api/match/101/scorecard/index");
        Feed.passConfigCheck();
        feed.settings("recent", "recent");
        SettingsManager.getInstance().start(RuntimeEnvironment.getApplication(), "main", new ResponseCallback() {
            public void onSuccess(String tag) {}
            public void onError2(String msg) {}
        });
        Feed.await(() -> SettingsManager.configLoaded);
        ActivityController<ALGNMainActivity> main = Robolectric.buildActivity(ALGNMainActivity.class).setup();
        ALGNMainActivity a = main.get();
        a.onNavigationDrawerItemSelected(NavigationDrawerFragment.menuTitles.indexOf("Recent Results"));
        settle();
        ListView list = a.findViewById(R.id.recent_match_list_view);
        Feed.await(() -> list.getChildCount() == 2);
        String rows = shown(list);
        assertTrue(rows, rows.contains("India won by 20 runs") && rows.contains("Match abandoned due to rain"));

        list.getChildAt(0).performClick();
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ALGNScoreCardPage.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("MATCH_ID", 0));

        // Back on the list, the abandoned match's row opens nothing.
        main.pause().resume();
        list.getChildAt(1).performClick();
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());

        Activity card = Robolectric.buildActivity(ALGNScoreCardPage.class, next).setup().get();
        Feed.await(() -> shown(card.findViewById(R.id.scorecard_bat_layout)).contains("Babar Azam"));
        String s = shown(card.findViewById(R.id.scorecard_main_layout));
        assertTrue(s, s.contains("IND|PAK|PAK 230/10|"));
        assertTrue(s, s.contains("Babar Azam|c Kohli b Rohit|75(90)|6|1|83.3"));

        card.findViewById(R.id.scorecard_inning_1).performClick();
        s = shown(card.findViewById(R.id.scorecard_main_layout));
        assertTrue(s, s.contains("IND 250/8|"));
        assertTrue(s, s.contains("Rohit Sharma|c Babar b Shaheen|80(95)|8|2|84.2|Virat Kohli*|not out|45(50)|4|0|90.0"));
        assertTrue(s, s.contains("Yet to bat:"));
    }
}
