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
	public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
		// Stream 3 is STREAM_MUSIC and flag 4 is FLAG_PLAY_SOUND. The progress is used directly as
		// the volume index.
		audioManager.setStreamVolume(3, i, 4);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
	}
}
