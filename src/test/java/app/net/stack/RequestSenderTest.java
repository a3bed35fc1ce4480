package app.net.stack;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.match.feed.MatchFeedLoader;
import app.settings.SettingsManager;
import app.testing.Feed;

@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {
    private Feed feed;
    private final List<String> seen = new ArrayList<>();
    private final ResponseCallback callback = new ResponseCallback() {
        public void onSuccess(String response) {
            seen.add("ok " + response);
        }

        public void onError2(String error) {
            seen.add("error");
        }
    };

    @Before
    public void start() {
        feed = Feed.start();
    }

    @After
    public void stop() {
        feed.stop();
    }

    @Test
    public void settingsFromTheFeedReachTheCallback() {
        feed.settings("live_matches", "live");
        SettingsManager.getInstance().start(RuntimeEnvironment.getApplication(), "main", callback);
        Feed.await(() -> !seen.isEmpty());
        assertEquals("[ok main]", seen.toString());
        assertEquals(feed.url("api/live/"), SettingsManager.liveMatchesUrl);
    }

    @Test
    public void missingFeedReachesTheErrorPath() {
        new MatchFeedLoader().load(feed.url("api/live/"), "live", callback);
        Feed.await(() -> !seen.isEmpty());
        assertEquals("[error]", seen.toString());
    }
}
