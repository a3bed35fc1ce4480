/*
 * Runs the live match refresh for LiveMatchesFragment. Message 2 first removes any other pending
 * refresh. It then either shows a no connection message or starts a MatchFeedLoader request tagged
 * "home", whose result goes to the fragment's onSuccess or onError. All other codes do nothing.
 */
package app.live.score.ads;

import android.os.Handler;
import android.os.Message;

import app.ads.ScoreApplication;
import app.match.feed.MatchFeedLoader;
import app.settings.SettingsManager;

public class MatchHandler extends Handler {
	public final LiveMatchesFragment owner;

	public MatchHandler(LiveMatchesFragment fragment) {
		super();
		this.owner = fragment;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// This runs before the destroyed check, so owner.activity must be set even for messages
		// that are dropped.
		owner.activity.setProgressBarIndeterminateVisibility(false);
		if (owner.destroyed) {
			return;
		}

		switch (msg.what) {
		case 1:
		case 3:
			break;
		case 2:
			owner.refreshHandler.removeMessages(2);
			if (!app.common.android.net.NetworkUtils.isNetworkAvailable(owner.activity))
				app.common.android.net.NetworkUtils.showMessage(owner.activity, "no_connection", owner.refreshHandler);
			else {
				owner.activity.setProgressBarIndeterminateVisibility(true);
				MatchFeedLoader.checkAppContext(ScoreApplication.appContext, "current_matches"); 
				new MatchFeedLoader().load(SettingsManager.liveMatchesUrl,
						"home", owner);
			}
			break;
		default:
			break;
		}
	}

}
