/*
 * Stops commentary audio on click: it starts the activity's player-release thread, resets the
 * audio widgets to idle, drops the playtime ticks and clears the saved stream details and
 * notification 1. Exceptions from the preferences or notification step are printed and swallowed.
 */
package app.ads2;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;

public class AudioStopListener implements View.OnClickListener {
	public final AllCommentaryActivity activity;

	public AudioStopListener(AllCommentaryActivity allCommentaryActivity) {
		activity = allCommentaryActivity;
	}

	@Override
	public void onClick(View view) {
		(activity.new PlayerReleaseThread()).start();
		activity.findViewById(R.id.audio).setVisibility(View.GONE);
		ImageView imageview = (ImageView) activity
				.findViewById(R.id.commentary_audio_stop);
		imageview.setImageResource(R.drawable.loadingbutton);

		((TextView) activity.findViewById(R.id.commentary_audio_playtime))
				.setText("");

		if (activity.audioRunning)
			try {
				AllCommentaryActivity.audioStartTime = System
						.currentTimeMillis()
						- AllCommentaryActivity.audioStartTime;
			} catch (Exception e) {
				e.printStackTrace();
			}

		// Reset to zero so that a later message 4 in CommentaryHandler, which computes now minus
		// this value, takes the current time as the new start and the clock reads from 00:00:00.
		AllCommentaryActivity.audioStartTime = 0L;
		activity.findViewById(R.id.commentary_audio_stop).clearAnimation();
		activity.audioPlayingOnCreate = false;
		// Drops queued what-5 messages, the code CommentaryHandler reposts every second to refresh
		// the playtime.
		activity.handler.removeMessages(5);
		try {
			SharedPreferences prefs = activity.getSharedPreferences(
					"Audio_Prefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove("audiotext");
			editor.remove("audiourl");
			editor.commit();

			NotificationManager notficationManager = (NotificationManager) activity
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notficationManager.cancel(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
