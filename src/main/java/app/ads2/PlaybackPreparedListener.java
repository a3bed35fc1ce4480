package app.ads2;

import android.media.MediaPlayer;

import com.bralemex.live.score.commentary.AllCommentaryActivity;

public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
	public final AllCommentaryActivity.AudioPlaybackThread source;

	public PlaybackPreparedListener(AllCommentaryActivity.AudioPlaybackThread audioplaybackThread) {
		source = audioplaybackThread;
	}

	@Override
	public void onPrepared(MediaPlayer mediaplayer) {
		// Swaps the static player for source.fallbackPlayer only when one was already set. The old
		// player is released first.
		if (AllCommentaryActivity.mediaPlayer != null) {
			AllCommentaryActivity.mediaPlayer.release();
			AllCommentaryActivity.mediaPlayer = null;
			AllCommentaryActivity.mediaPlayer = source.fallbackPlayer;
			AllCommentaryActivity.mediaPlayer.start();
			// The activity is notified only if start() really left the player playing.
			if (AllCommentaryActivity.mediaPlayer.isPlaying())
				source.activity.notifyAudioPrepared();
		}
	}
}
