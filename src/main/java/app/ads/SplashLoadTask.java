/*
 * Runnable that loads the live matches feed from SettingsManager's URL under the label "live" for
 * the splash activity; it keeps no state besides that activity.
 */
package app.ads;

import app.match.feed.MatchFeedLoader;
import app.settings.SettingsManager;

import com.bralemex.live.score.ALGNSplashScreen;

public class SplashLoadTask implements Runnable {
public final ALGNSplashScreen splashScreen;

    public SplashLoadTask(ALGNSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        new MatchFeedLoader().load(SettingsManager.liveMatchesUrl,
                "live",
                splashScreen);

    }
}
