package com.bralemex.live.score.commentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bralemex.live.score.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import app.ads2.MatchParser;
import app.net.stack.ResponseCallback;
import app.settings.SettingsManager;
import app.testing.Feed;

/** Audio commentary on the match screen over the sample match 201, whose audio list has one entry. */
@RunWith(RobolectricTestRunner.class)
public class AudioCommentaryTest {

    @Test
    public void audioPlaysPausesAndCloses() throws Exception {
        MatchParser.matches = new ArrayList<>();
        MatchParser.matchKeys = new ArrayList<>();
        AllCommentaryActivity.mediaPlayer = null;
        Feed feed = Feed.start();
        for (String p : new String[] {"index", "commentary/index", "mini/index"}) {
            String body = new String(Files.readAllBytes(Paths.get("stubs/feed/sample/api/match/201", p)), "UTF-8");
            feed.put("api/match/201/" + p, body.replace("http://127.0.0.1:8080/", feed.url("")));
        }
        String audioUrl = feed.url("audio/201.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), new ShadowMediaPlayer.MediaInfo(3600000, 0));
        Feed.passConfigCheck();
        feed.settings();
        SettingsManager.getInstance().start(RuntimeEnvironment.getApplication(), "main", new ResponseCallback() {
            public void onSuccess(String tag) {}
            public void onError2(String msg) {}
        });
        Feed.await(() -> SettingsManager.configLoaded);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentaryActivity.class)
                .putExtra("MATCH_ID", 201).putExtra("MATCH_URL", feed.url("api/match"));
        AllCommentaryActivity a = Robolectric.buildActivity(AllCommentaryActivity.class, intent).setup().get();
        try {
            Feed.await(() -> a.mPagerAdapter != null);
            assertTrue(shadowOf(a).getOptionsMenu().findItem(R.id.subAudio).isVisible());

            shadowOf(a).clickMenuItem(R.id.subAudio);
            Feed.await(() -> AllCommentaryActivity.mediaPlayer != null && AllCommentaryActivity.mediaPlayer.isPlaying());
            assertEquals(DataSource.toDataSource(audioUrl), shadowOf(AllCommentaryActivity.mediaPlayer).getDataSource());
            View panel = a.findViewById(R.id.audio);
            TextView time = a.findViewById(R.id.commentary_audio_playtime);
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals("Hindi", ((TextView) a.findViewById(R.id.commentary_audio_desc)).getText().toString());
            // The play time counts wall-clock time (System.currentTimeMillis), so real time passes here.
            Thread.sleep(1300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String played = time.getText().toString();
            assertTrue(played, played.matches("00:00:0[1-9]"));

            View toggle = a.findViewById(R.id.commentary_audio_stop);
            toggle.performClick();
            Thread.sleep(1300);
            toggle.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(played, time.getText().toString());

            a.findViewById(R.id.commentary_close_audio).performClick();
            Feed.await(() -> AllCommentaryActivity.mediaPlayer == null);
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(0, a.getSharedPreferences("Audio_Prefs", Context.MODE_PRIVATE).getAll().size());
        } finally {
            feed.stop();
        }
    }
}
