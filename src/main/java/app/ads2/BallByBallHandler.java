/*
 * Routes refresh and audio messages to a BallByBallFragment and drops every message once its view
 * is destroyed. It overrides dispatchMessage without calling super, so posted Runnables and
 * handleMessage never run.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bralemex.live.score.R;

public class BallByBallHandler extends Handler {
	public final BallByBallFragment fragment;

	public BallByBallHandler(BallByBallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressLint("NewApi")
	public void dispatchMessage(Message message) {

		if (fragment.isViewDestroyed) {
			return;
		}

		// Checked first, so a what-12 message that also carries auto.refresh only notifies the
		// activity.
		if (message.what == 12) {
			fragment.notifyActivityRefresh();
		} else if (message.getData() != null
				&& message.getData().getBoolean("auto.refresh")) {
			Bundle bundle = message.getData();
			// Both fetch paths skip the fetch while the shared static isLoading flag is set, so no
			// overlapping request starts.
			if (!BallByBallFragment.isLoading) {
				if (bundle.getBoolean("auto.refresh", false)) {
					fragment.fetchCommentary();
				}
			}

			if (message.getData().getBoolean("send.analytics.on.auto.refresh")) {
				fragment.notifyActivityRefresh();
			}
		} else if (message.what == 2) {
			if (!BallByBallFragment.isLoading) {
				fragment.fetchCommentary();
			}

		} else if (message.what != 41
				&& message.what != 43
				&& message.what != 42
				&& message.what != 25
				&& message.what != 24) {

			if (message.what == 4) {
				fragment.rootView.findViewById(R.id.commentary_audio_stop)
						.clearAnimation();
				fragment.rootView.findViewById(R.id.commentary_audio_volume)
						.setVisibility(View.VISIBLE);
				sendEmptyMessage(5);
			}
		}

	}
}
