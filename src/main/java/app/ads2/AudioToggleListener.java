/*
 * Toggles commentary audio between playing and paused, flipping activity.audioRunning and, on
 * pause, freezing the playtime clock.
 */
package app.ads2;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;

public class AudioToggleListener implements View.OnClickListener {

	public final AllCommentaryActivity activity;

	public AudioToggleListener(AllCommentaryActivity allCommentaryActivity) {
		activity = allCommentaryActivity;
	}

	@Override
	public void onClick(View view) {
		ImageView imageView = (ImageView) activity
				.findViewById(R.id.commentary_audio_stop);
		if (!activity.audioRunning) {
			activity.startAudioLoadingAnimation();
			AllCommentaryActivity.mediaPlayer.start();
			activity.audioRunning = true;
			activity.notifyAudioPrepared();
		} else {
			MediaPlayer player = AllCommentaryActivity.mediaPlayer;
			// When the activity is marked running but the player is null or not playing, the click
			// does nothing.
			if (player != null && player.isPlaying()) {
				AllCommentaryActivity.mediaPlayer.pause();
				imageView.setImageResource(R.drawable.play_button_anim);
				// Turns the stored start time into elapsed time: if playback started at T and
				// pauses at T+90000, this stores 90000. A later message 4 in CommentaryHandler
				// then stores now-90000, and the clock resumes at 00:01:30.
				AllCommentaryActivity.audioStartTime = System
						.currentTimeMillis()
						- AllCommentaryActivity.audioStartTime;
				activity.audioRunning = false;
				activity.handler.removeMessages(5);
			}
		}
	}
}
