/*
 * Checks that MatchFeedLoader reports failure through onError when the server has no file at the
 * requested path.
 */
package app.net.stack;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.match.feed.MatchFeedLoader;
import app.testing.Feed;

@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {

    @Test
    public void missingFeedReachesTheErrorPath() {
        Feed feed = Feed.start();
        List<String> seen = new ArrayList<>();
        // No file was put under api/live, so the server cannot answer with a body and only the
        // error callback may run.
        new MatchFeedLoader().load(feed.url("api/live/"), "live", new ResponseCallback() {
            public void onSuccess(String response) {
                seen.add("ok " + response);
            }

            public void onError(String error) {
                seen.add("error");
            }
        });
        Feed.await(() -> !seen.isEmpty());
        feed.stop();
        // Exactly one entry "error" proves onError ran once and onSuccess never ran.
        assertEquals("[error]", seen.toString());
    }
}
