/*
 * Maps a SeekBar to the music stream volume; the activity argument is not kept.
 */
package app.ads2;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.bralemex.live.score.commentary.AllCommentaryActivity;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	public final AudioManager audioManager;

	public VolumeSeekListener(AllCommentaryActivity allCommentaryActivity,
			AudioManager audiomanager) {
		audioManager = audiomanager;
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean flag) {
		// The progress is used directly as the volume index.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
	}
}
