/*
 * Drives the commentary activity from its message queue. Error and progress codes switch off the
 * progress indicator, code 2 reloads commentary, and codes 4 and 5 start and run the audio
 * playtime clock. Nothing runs once the activity is destroyed; otherwise super.dispatchMessage
 * runs last, so posted Runnables and handleMessage still fire.
 */
package app.ads2;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CommentaryHandler extends Handler {
	public final AllCommentaryActivity activity;

	public CommentaryHandler(AllCommentaryActivity allCommentaryActivity) {
		activity = allCommentaryActivity;
	}

	@Override
	public void dispatchMessage(Message msg) {

		if (activity.isDestroyed) {
			return;
		}

		// This check stands apart from the chain below, so what 12 reports success and then
		// matches none of the later branches.
		if (msg.what == 12) {
			activity.onSuccess("AllCommentary");
		}

		if (msg.what == 11) {
			activity.setProgressBarIndeterminateVisibility(false);
			Toast.makeText(
					activity,
					"Oops! Could not communicate with Cricbuzz Servers.",
					Toast.LENGTH_SHORT).show();
		} else if (msg.what == 13) {
			activity.setProgressBarIndeterminateVisibility(false);
		} else if (msg.what == 2) {
			activity.loadCommentary();
		} else if (msg.what == 4) {
			activity.findViewById(R.id.commentary_audio_stop).clearAnimation();
			// When audioStartTime is 0, this stores the current time as the start. When it holds a
			// paused elapsed value E, it stores now-E, so the clock continues from E.
			AllCommentaryActivity.audioStartTime = System.currentTimeMillis()
					- AllCommentaryActivity.audioStartTime;
			activity.findViewById(R.id.audioloading_text).setVisibility(View.GONE);
			activity.findViewById(R.id.commentary_audio_volume).setVisibility(
					View.VISIBLE);
			sendEmptyMessage(5);
		} else if (msg.what == 5) {
			// Shows the elapsed play time and refreshes it every second
			ImageView audioStopBtn = (ImageView) activity
					.findViewById(R.id.commentary_audio_stop);
			audioStopBtn.setImageResource(R.drawable.stop_anim);
			long millis = System.currentTimeMillis()
					- AllCommentaryActivity.audioStartTime;
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"HH:mm:ss");
			// Formatting in GMT keeps the local zone offset out of the duration, so 65000 ms shows
			// as 00:01:05. HH wraps after 24 hours.
			dateFormat.setTimeZone(TimeZone
					.getTimeZone("GMT"));
			((TextView) activity.findViewById(R.id.commentary_audio_playtime))
					.setText(dateFormat.format(new Date(millis)));
			sendEmptyMessageDelayed(5, 1000L);
		} else if (msg.what == 10) {
			activity.audioRunning = false;
		}

		super.dispatchMessage(msg);
	}
}
