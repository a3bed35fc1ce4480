/*
 * Shows one match's commentary in a tabbed view pager and can stream audio commentary with a
 * playing notification. onResume builds the commentary URL from the MATCH_URL extra and the match
 * id, then looks the match up through MatchParser.findMatch or fetches it; onSuccess and onResume
 * then call restoreAudioState, which runs setupPager to build a three-tab or four-tab layout.
 * Playback state is held in static fields (mediaPlayer, audioStartTime, commentaryData,
 * commentaryOnly) that outlive one activity instance, and in "Audio_Prefs" preferences that carry
 * the chosen description and URL to a later onCreate. The refresh menu item hands work to the
 * fragment on the current tab or reloads the whole match.
 */
package com.bralemex.live.score.commentary;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bralemex.live.score.ALGNScoreCardPage;
import com.bralemex.live.score.R;
import com.bralemex.live.score.marquee.common.view.SlidingTabLayout;

import app.common.android.net.NetworkUtils;
import app.ads2.AudioStopListener;
import app.ads2.AudioToggleListener;
import app.ads2.BallByBallFragment;
import app.ads2.CommentaryHandler;
import app.ads2.MatchPagerAdapter;
import app.ads2.MatchParser;
import app.ads2.OverByOverFragment;
import app.ads2.PlaybackPreparedListener;
import app.ads2.SquadsFragment;
import app.ads2.VolumeSeekListener;
import app.foreground.ForegroundDetector;
import app.cricket.model.MatchBundle;
import app.live.score.ads.SettingsFragment;
import app.match.feed.MatchFeedLoader;
import app.net.stack.ResponseCallback;
import app.cricket.live.score.util.ScreenStateReceiver;
import app.score.ui.VernacularLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives settings, tab, foreground and network callbacks itself, so one instance is both the
 * screen and the listener that fetches report to.
 */
public class AllCommentaryActivity extends FragmentActivity implements SettingsFragment.SettingsCallback,
        SlidingTabLayout.PagerChangeListener, ForegroundDetector.Listener, ResponseCallback {

    /**
     * Static, so it keeps its value across instances; onCreate resets it to 0 whenever no shared
     * player is playing.
     */
    public static long audioStartTime;
    /**
     * Set in onCreate when the shared player is already playing; restoreAudioState then shows the
     * audio panel again.
     */
    public boolean audioPlayingOnCreate;
    /**
     * Static copy of the tab mode written by setupTabs; the refresh handler reads it to tell
     * whether index 1 is Over by over.
     */
    public static boolean commentaryOnly;
    /**
     * Makes setupPager report a page view only once per instance, and only for the three-tab
     * layout.
     */
    public boolean isFirstLayout = true;
    /**
     * Set by setupPager when the normalized state is "preview"; nothing shown here sets it back to
     * false.
     */
    public boolean isPreview = false;

    /**
     * True while a fetch started by loadCommentary is outstanding; onSuccess and onError both
     * clear it.
     */
    public boolean isLoading = false;
    /**
     * Stays 0 when the MATCH_ID extra is -1, and onResume loads nothing while it is 0.
     */
    public int matchId;

    /**
     * MATCH_URL with a trailing slash plus the match id, built in onResume; the same string is the
     * fetch URL and the lookup key for MatchParser.findMatch.
     */
    public String commentaryUrl;
    public ViewPager viewPager;
    public SlidingTabLayout slidingTabLayout;
    public MatchPagerAdapter mPagerAdapter;

    /**
     * Page restored by setupPager: 1 by default, 0 for the three-tab layout, and updated from the
     * pager in onPause or onResume depending on screen state.
     */
    public int selectedTab = 1;
    /**
     * Holds either three or four translated titles, and the pager adapter is given this same list.
     */
    public List<String> mTabTitles = new ArrayList<String>();
    public android.app.ActionBar actionBar;
    public Context context;
    public BroadcastReceiver screenReceiver;
    /**
     * Set in onDestroy; the player's error listener checks it before starting the fallback.
     */
    public boolean isDestroyed = false;
    public Handler handler;
    /**
     * Static so playback survives activity recreation; AudioPlaybackThread replaces it and
     * PlayerReleaseThread releases and nulls it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Set as soon as a playback thread runs and cleared when onPause stops the player; the audio
     * menu item starts nothing while it is true.
     */
    public boolean audioRunning;
    /**
     * URL of the selected stream; onCreate restores it from "Audio_Prefs" while a player is still
     * playing.
     */
    public String audioUrl;
    /**
     * Static parsed match shared with the rest of the screen; onDestroy sets it to null.
     */
    public static MatchBundle commentaryData;
    /**
     * Reset to -1 on every onStop.
     */
    public int lastTabIndex = -1;

    /**
     * Sets up the list of tab titles based on the mode.
     *
     * @param commentaryOnly
     *            whether the over by over tab is left out
     */
    public final void setupTabs(boolean commentaryOnly) {
        // Clearing first lets onLanguageApplied call this again without appending to the old
        // titles. Example: true gives Ball by Ball, Squads, Match Info (3 entries); false puts
        // Over by over at index 1 (4 entries).
        mTabTitles.clear();
        mTabTitles.add(VernacularLoader.translate("Ball by Ball"));
        if (commentaryOnly) {
            // The parameter hides the static field of the same name, so the class name is needed
            // to write the field.
            AllCommentaryActivity.commentaryOnly = true;
            mTabTitles.add(VernacularLoader.translate("Squads"));
            mTabTitles.add(VernacularLoader.translate("Match Info"));
        } else {
            AllCommentaryActivity.commentaryOnly = false;
            mTabTitles.add(VernacularLoader.translate("Over by over"));
            mTabTitles.add(VernacularLoader.translate("Squads"));
            mTabTitles.add(VernacularLoader.translate("Match Info"));
        }
    }

    /**
     * Sets up the view pager.
     */
    public final void setupPager() {

        // Any exception here, such as a null commentaryData or summary, skips the rest of the
        // setup, but the progress spinner is still hidden below.
        try
        {
            String labelKey = null;
            if (NetworkUtils.normalizeStatus(
                    commentaryData.summary.state).equals("preview")) {
                isPreview = true;
            }

            // The "default" entry of apiPaths picks the layout; toString accepts any value type
            // stored in the map.
            if (commentaryData.apiPaths.containsKey("default")) {
                labelKey = commentaryData.apiPaths.get("default").toString();
            }

            // Example: a default of "Commentary" (case ignored) or a preview match gives
            // selectedTab 0 and three tabs; anything else gives four tabs, and selectedTab keeps
            // its value, 1 at first, which is Over by over.
            if ((labelKey != null && labelKey.equalsIgnoreCase("commentary")) || isPreview) {

                selectedTab = 0;
                setupTabs(true);
            } else {
                setupTabs(false);
            }

            // A new adapter is made on every call, so the pages are rebuilt each time the match is
            // restored.
            mPagerAdapter = new MatchPagerAdapter(getSupportFragmentManager(), matchId, this);

            // Titles are assigned before the adapter is attached to the pager and the tab strip
            // reads it.
            mPagerAdapter.titles = mTabTitles;
            viewPager.setAdapter(mPagerAdapter);

            // The tab strip is built from the pager, so it must follow setAdapter.
            slidingTabLayout.setViewPager(viewPager);

            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);

            // The four-tab layout never reports from here; reportPageView is limited to the first
            // three-tab layout of this instance.
            if (isFirstLayout && mTabTitles.size() == 3) {
                reportPageView();
                isFirstLayout = false;

            }

            slidingTabLayout.setBackgroundColor(getResources()
                    .getColor(R.color.transparent));

            // Both colours are 0, a fully transparent ARGB value, so no indicator or divider is
            // drawn.
            slidingTabLayout
                    .setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

                        @Override
                        public int getIndicatorColor(int position) {
                            return 0;
                        }

                        @Override
                        public int getDividerColor(int position) {
                            return 0;
                        }
                    });

            // The Squads tab is index 1 in the three-tab layout and index 2 in the four-tab
            // layout, so the same label test picks the index.
            if (SquadsFragment.playerInfoOpened != null
                    && SquadsFragment.playerInfoOpened) {

                if ((labelKey != null && labelKey
                        .equalsIgnoreCase("commentary")) || isPreview) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(2);
                }

            }

            // Runs after the Squads jump, so the page left showing is selectedTab.
            viewPager.setCurrentItem(selectedTab);
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        // Hides the spinner whether or not the setup above succeeded.
        this.setProgressBarIndeterminateVisibility(false);

    }

    /**
     * Spins the play/stop button while a stream prepares; INVISIBLE keeps the volume bar's space
     * in the layout, and restoreAudioState reverses both visibility changes once playback runs.
     */
    public void startAudioLoadingAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.animate);
        rotation.setInterpolator(new LinearInterpolator());
        View stop = findViewById(R.id.commentary_audio_stop);
        stop.startAnimation(rotation);
        findViewById(R.id.audioloading_text).setVisibility(View.VISIBLE);
        findViewById(R.id.commentary_audio_volume).setVisibility(View.INVISIBLE);
    }

    /**
     * dispatchMessage runs the handler at once on the calling thread instead of queueing the
     * message; message code 4 goes to CommentaryHandler.
     */
    public void notifyAudioPrepared() {
        Message msg = new Message();
        msg.what = 4;
        handler.dispatchMessage(msg);
    }

    /**
     * Starts two players on the same URL. Only the first is prepared up front; the second is
     * prepared only from the first player's error listener, as a fallback that reuses the same
     * source. Like the first, it is released when the next playback starts.
     */
    public class AudioPlaybackThread extends Thread {
        /**
         * Static, so the next thread's run can reach and release the fallback left by an earlier
         * playback.
         */
        public static MediaPlayer fallbackPlayer;
        /**
         * Explicit outer reference for code that needs the activity rather than the thread.
         */
        public final AllCommentaryActivity activity = AllCommentaryActivity.this;
        /**
         * text becomes the notification's content text.
         */
        public String audioUrl, text;

        public AudioPlaybackThread(String audioUrl, String commentary) {
            this.audioUrl = audioUrl;
            this.text = commentary;
        }

        @Override
        public void run() {

            // Set before the player exists, so the audio menu item and onPause see playback as
            // running while the stream prepares.
            audioRunning = true;

            // A player left by an earlier stop (onPause, onDestroy) is released before it is replaced,
            // and so is the earlier playback's fallback player, used or not.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            if (fallbackPlayer != null) {
                fallbackPlayer.release();
            }
            // Both players are created on every run, although the fallback is prepared only after
            // an error.
            mediaPlayer = new MediaPlayer();
            fallbackPlayer = new MediaPlayer();

            try {
                mediaPlayer.setDataSource(audioUrl);
                fallbackPlayer.setDataSource(audioUrl);

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                fallbackPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepareAsync returns at once; playback starts in the prepared listener below.
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Starts only once preparation is complete; the isPlaying check means the
                        // handler is told only when start took effect.
                        mediaPlayer.start();
                        if (mediaPlayer.isPlaying()) {
                            notifyAudioPrepared();
                        }

                    }
                });

                mediaPlayer
                        .setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what,
                                                   int extra) {

                                // After onDestroy no fallback is tried; returning false makes
                                // MediaPlayer go on to its completion listener.
                                if (AllCommentaryActivity.this.isDestroyed) {
                                    return false;
                                }

                                // fall back to the second player on the same source
                                try {
                                    // The fallback prepares asynchronously on the same URL, and
                                    // PlaybackPreparedListener receives this thread when it is
                                    // ready.
                                    fallbackPlayer.prepareAsync();
                                    fallbackPlayer
                                            .setOnPreparedListener(new PlaybackPreparedListener(
                                                    AudioPlaybackThread.this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The loading animation is shown again while the fallback
                                // prepares.
                                startAudioLoadingAnimation();

                                return false;
                            }
                        });

                NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(
                        AllCommentaryActivity.this, null);

                mNotifyBuilder
                        .setSmallIcon(R.drawable.notification_play);
                // The notification title follows whatever the action bar shows, translated
                // "Commentary" by default.
                mNotifyBuilder.setContentTitle(actionBar.getTitle());
                mNotifyBuilder.setContentText(text);
                Intent intent = new Intent(AllCommentaryActivity.this,
                        AllCommentaryActivity.class);
                // Carries the same MATCH_ID and MATCH_URL extras that onResume needs to rebuild
                // the commentary URL.
                intent.putExtra("MATCH_ID", matchId);
                intent.putExtra("MATCH_URL", getIntent().getExtras().getString("MATCH_URL"));
                // SINGLE_TOP with CLEAR_TOP brings back an existing instance of this activity
                // instead of stacking a new one. FLAG_UPDATE_CURRENT replaces the extras of an
                // earlier pending intent with the current match.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingIntent = PendingIntent.getActivity(
                        AllCommentaryActivity.this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                mNotifyBuilder.setContentIntent(pendingIntent);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 1 is the same id onCreate cancels when nothing plays, so each new playback
                // replaces the earlier notification.
                notificationManager.notify(1, mNotifyBuilder.build());

            } catch (Exception e) {

                // A failure anywhere in the setup above, including setDataSource, is only logged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops and releases the shared player and sends handler message 10 on success and on any
     * exception.
     */
    public class PlayerReleaseThread extends Thread {
        @Override
        public void run() {
            try {
                // Locks on the player object itself; if the field is already null this throws
                // NullPointerException, which the catch turns into the same message 10.
                synchronized (AllCommentaryActivity.mediaPlayer) {
                    MediaPlayer player = AllCommentaryActivity.mediaPlayer;

                    // The field is read again inside the lock.
                    if (player == null) {
                        return;
                    }

                    if (player.isPlaying()) {
                        player.stop();
                    }
                    // Release follows stop, and the field is then nulled so onCreate and the audio
                    // menu item see no player.
                    player.release();
                    AllCommentaryActivity.mediaPlayer = null;

                    AllCommentaryActivity.this.handler.sendEmptyMessage(10);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AllCommentaryActivity.this.handler.sendEmptyMessage(10);
            }
        }
    }

    /**
     * Wraps the title in a white font tag rendered by Html.fromHtml; the title is inserted as-is,
     * so markup in it is parsed too.
     */
    public void setActionBarTitle(String title) {

        actionBar.setTitle(Html.fromHtml("<font color=\"#ffffff\" size=\"14\" >"
                + title + "</font>"));
    }

    /**
     * Failure callback of a fetch: clearing isLoading lets the refresh item or the next onResume
     * start another fetch.
     */
    @Override
    public void onError(String error) {

        isLoading = false;
        try {
            this.setProgressBarIndeterminateVisibility(false);
        } catch (Exception e) {
        }

    }

    /**
     * Only the "AllCommentary" task is handled; the match is read back through
     * MatchParser.findMatch with the same URL the fetch used, and a null result sends handler
     * message 2.
     */
    @Override
    public void onSuccess(String taskName) {

        isLoading = false;
        if (taskName.equalsIgnoreCase("AllCommentary")) {
            commentaryData = MatchParser.findMatch(commentaryUrl);
            if (commentaryData != null)
            {
                restoreAudioState();
            }
            else if (handler != null)
            {
                handler.sendEmptyMessage(2);
            }
        }

        this.setProgressBarIndeterminateVisibility(false);
    }

    /**
     * Settings callback after a language change: rebuilds the translated titles and tells the
     * existing adapter, so it relies on setupPager having created mPagerAdapter.
     */
    @Override
    public void onLanguageApplied() {
        // This path picks the layout by path count: exactly two paths gives the three-tab
        // layout. setupPager decides by the default path instead.
        if (commentaryData.apiPaths.size() == 2)
            setupTabs(true);
        else
            setupTabs(false);

        mPagerAdapter.titles = mTabTitles;
        mPagerAdapter.notifyDataSetChanged();

    }

    /**
     * Opens the scorecard screen with this screen's match extras. The first clause compares the
     * raw state, while isPreview uses the normalized state; when that clause fails and apiPaths
     * has no "scorecard" entry, the second clause throws and the catch keeps the user on this
     * screen.
     */
    public void navigateScore(View view) {

        try {

            if ((MatchParser.findMatch(commentaryUrl) != null && !commentaryData.summary.state
                    .equals("preview")
                    && commentaryData.apiPaths.get("scorecard") != null)
                    || (!commentaryData.apiPaths.get("scorecard").equals("null")) || isPreview) {
                Intent i = new Intent(AllCommentaryActivity.this,ALGNScoreCardPage.class);
                i.putExtra("MATCH_ID", matchId);
                i.putExtra("MATCH_URL",getIntent().getExtras().getString("MATCH_URL"));
                startActivity(i);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Hands the back press to the dispatcher, so any registered callbacks see it first.
     */
    @Override
    public void onBackPressed() {

        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why these calls come
        // first.
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        this.requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.fragment_sliding_tab_base);
        context = this;

        // Needs non-null extras; a MATCH_ID of -1 leaves matchId at 0, so onResume skips loading.
        if (getIntent().getExtras().getInt("MATCH_ID") != -1) {
            matchId = getIntent().getExtras().getInt("MATCH_ID");
        }

        // ScreenStateReceiver keeps the screenOn flag that onPause and onResume read to decide
        // when to save the current tab.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenStateReceiver();
        registerReceiver(screenReceiver, filter);
        // Created before any fetch or player callback can post to it.
        handler = new CommentaryHandler(this);


        viewPager = (ViewPager) findViewById(R.id.viewpager);

        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);

        slidingTabLayout.setPagerChangeListener(this);

        actionBar = getActionBar();

        actionBar.setTitle(VernacularLoader.translate("Commentary"));

        // The static player can outlive an instance, so the notification with id 1 is cancelled
        // only when nothing is playing.
        try {
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancel(1);
            }
        } catch (Exception e2) {

        }

        // Check if audio is running
        try {
            // Example: the screen is reopened while the shared player still plays; the play time
            // is shown, message 5 is posted after 1000 ms, and the description and URL saved when
            // playback was chosen are read back from "Audio_Prefs".
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                audioPlayingOnCreate = true;
                findViewById(R.id.commentary_audio_playtime).setVisibility(
                        View.VISIBLE);
                handler.sendEmptyMessageDelayed(5, 1000);

                TextView tv = (TextView) findViewById(R.id.commentary_audio_desc);
                tv.setText(getSharedPreferences("Audio_Prefs", MODE_PRIVATE)
                        .getString("audiotext", ""));
                audioUrl = getSharedPreferences("Audio_Prefs", MODE_PRIVATE)
                        .getString("audiourl", "");
            } else {
                audioStartTime = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ImageView) findViewById(R.id.commentary_close_audio))
                .setOnClickListener(new AudioStopListener(this));

        View btnToggle = findViewById(R.id.commentary_audio_stop);
        btnToggle.setOnClickListener(new AudioToggleListener(this));

        // The seek bar spans the music stream's volume range and starts at its current volume;
        // VolumeSeekListener is given the AudioManager.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        ((SeekBar) findViewById(R.id.commentary_audio_volume)).setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        ((SeekBar) findViewById(R.id.commentary_audio_volume)).setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        ((SeekBar) findViewById(R.id.commentary_audio_volume))
                .setOnSeekBarChangeListener(new VolumeSeekListener(this, audioManager));
    }

    /**
     * Reached through showDialog(0) from the audio menu item; the id is not read. If building the
     * list throws, an empty dialog with no rows is returned.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        try {
            // Dialog rows come from audioDescriptions. The chosen index also selects the URL in
            // audioUrls, so the lists are read in parallel.
            final CharSequence[] items = new CharSequence[commentaryData.audioDescriptions
                    .size()];
            for (int i = 0; i < commentaryData.audioDescriptions.size(); i++) {
                items[i] = commentaryData.audioDescriptions.get(i);
            }
            // The title literal is not passed through VernacularLoader.
            builder.setTitle("Select language");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    try {
                        // An index beyond audioUrls throws here and is caught, leaving the URL
                        // empty.
                        audioUrl = commentaryData.audioUrls.get(item);
                    } catch (Exception e) {

                        try {
                            audioUrl = "";
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();

                            return;
                        }
                    }
                    try {
                        String text = commentaryData.audioItemIds.get(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        String notes = commentaryData.audioPurchaseTypes.get(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An empty URL, including one set when the index is out of range for
                    // audioUrls, starts no playback.
                    if (audioUrl.equalsIgnoreCase("")) {

                    } else {
                        // Shows the chosen description, starts playback on a new thread and the
                        // animation on this one, then saves description and URL so a later
                        // onCreate can restore them.
                        TextView tv = (TextView) findViewById(R.id.commentary_audio_desc);
                        tv.setText(commentaryData.audioDescriptions.get(item));
                        findViewById(R.id.audio).setVisibility(View.VISIBLE);

                        new AudioPlaybackThread(audioUrl, commentaryData.audioDescriptions.get(item)).start();
                        startAudioLoadingAnimation();
                        SharedPreferences.Editor editor = getSharedPreferences("Audio_Prefs", MODE_PRIVATE).edit();
                        editor.putString("audiotext", commentaryData.audioDescriptions.get(item));
                        editor.putString("audiourl", commentaryData.audioUrls.get(item));
                        // commit writes synchronously before the click handler returns.
                        editor.commit();
                    }
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return builder.create();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated items are adjusted in onPrepareOptionsMenu.
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.action_over_bye_over, menu);
        return true;
    }

    @Override
    public void onDestroy() {

        // Only stops the player. The static instance is not released here and stays reachable from
        // a later instance, until a new playback releases it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // The player's error listener reads this flag and stops trying the fallback.
        isDestroyed = true;
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(screenReceiver);
        // A later instance sets the static match again in onResume.
        commentaryData = null;
        // Resets the flag setupPager reads, so a new instance does not jump to the Squads tab.
        SquadsFragment.playerInfoOpened = null;
        // Passes the root layout to MatchFeedLoader.releaseView before the activity is torn down.
        MatchFeedLoader.releaseView(findViewById(R.id.allCommLayout));
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Home finishes the screen; refresh, scorecard and audio are handled here; other items go
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            case R.id.btn_refresh:
                try {

                    // The current page picks what a refresh does.
                    int currentTab = viewPager.getCurrentItem();

                    if (currentTab == 0) {

                        // Only when no Ball by Ball load runs and the page exists; the static
                        // isLoading is checked again with the time test below.
                        if (!BallByBallFragment.isLoading
                                && getFragment(0) != null) {

                            BallByBallFragment fragment = (BallByBallFragment) getFragment(0);

                            // Example: last refresh 25 s ago with refreshIntervalSeconds 30 gives
                            // 25 < 30, so nothing is fetched and the pull-to-refresh indicator is
                            // just completed; the division truncates, so 29.9 s counts as 29.
                            long elapsedSeconds = (System
                                    .currentTimeMillis() - fragment.lastRefreshTime) / 1000;

                            if (fragment.commentaryUrl != null
                                    && !BallByBallFragment.isLoading
                                    && elapsedSeconds >= fragment.refreshIntervalSeconds) {
                                fragment.fetchCommentary();
                                fragment.notifyActivityRefresh();
                            } else {

                                if (fragment.pullToRefreshLayout != null) {
                                    fragment.pullToRefreshLayout.onRefreshComplete();
                                }
                            }
                        }
                        // Returns true whether or not a fetch was started.
                        return true;
                    } else if (currentTab == 1 && !commentaryOnly) {

                        // Only the four-tab layout has Over by over at index 1; in the three-tab
                        // layout (preview or the "commentary" default) index 1 is Squads, which
                        // takes the branch below.
                        if (!isPreview) {

                            if (!OverByOverFragment.isLoading
                                    && getFragment(1) != null) {

                                OverByOverFragment fragment = (OverByOverFragment) getFragment(1);

                                long elapsedSeconds = (System
                                        .currentTimeMillis() - fragment.lastRefreshTime) / 1000;

                                // Over by over also needs the page to be visible to the user
                                // before fetching.
                                if (fragment.commentaryUrl != null
                                        && !OverByOverFragment.isLoading
                                        && fragment.visibleToUser
                                        && elapsedSeconds >= fragment.refreshIntervalSeconds) {
                                    fragment.loadCommentary();
                                    fragment.refreshActivity();
                                } else {
                                    if (fragment.refreshScrollView != null) {
                                        fragment.refreshScrollView.onRefreshComplete();
                                    }
                                }
                            }
                            return true;
                        }
                    } else {
                        // Other pages reload the whole match, unless a fetch is in flight or the
                        // normalized state is "complete".
                        if (!isLoading) {

                            if (!NetworkUtils.normalizeStatus(commentaryData.summary.state).equals(
                                    "complete")) {
                                loadCommentary();
                            } else {
                                return false;
                            }
                        }
                        return false;
                    }
                    // Reached for index 1 of the four-tab layout while isPreview is set.
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            case R.id.btn_scorecard:
                navigateScore(null);
                return true;
            case R.id.subAudio:
                View audio = findViewById(R.id.audio);

                // only when the audio panel is hidden
                if (!(audio.getVisibility() == View.VISIBLE)) {
                    try {
                        if (!audioRunning
                                && (mediaPlayer == null || !mediaPlayer
                                .isPlaying())) {

                            if (commentaryData != null) {
                                // With no descriptions the panel is shown and a thread starts with
                                // a null URL and text.
                                if (commentaryData.audioDescriptions == null) {

                                    audio.setVisibility(View.VISIBLE);

                                    new AudioPlaybackThread(null, null)
                                            .start();

                                } else if (commentaryData.audioDescriptions.size() > 1) {

                                    // More than one stream lets the user choose in the dialog from
                                    // onCreateDialog.
                                    showDialog(0);

                                } else {
                                    // With exactly one stream it plays at once; an empty list
                                    // makes get(0) throw, and the catch starts nothing.
                                    TextView tv = (TextView) findViewById(R.id.commentary_audio_desc);
                                    tv.setText(commentaryData.audioDescriptions
                                            .get(0));
                                    audio.setVisibility(View.VISIBLE);

                                    audioUrl = commentaryData.audioUrls.get(0);
                                    String text = commentaryData.audioItemIds
                                            .get(0);

                                    String notes = commentaryData.audioPurchaseTypes.get(0);

                                    new AudioPlaybackThread(audioUrl,
                                            commentaryData.audioDescriptions.get(0))
                                            .start();

                                    startAudioLoadingAnimation();

                                    // Saves the same description and URL as the dialog path, for
                                    // the next onCreate.
                                    SharedPreferences.Editor editor = getSharedPreferences(
                                            "Audio_Prefs", MODE_PRIVATE).edit();
                                    editor.putString("audiotext",
                                            commentaryData.audioDescriptions.get(0));
                                    editor.putString("audiourl",
                                            commentaryData.audioUrls.get(0));
                                    editor.commit();

                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            default:
                return super.onMenuItemSelected(featureId, item);
        }
    }

    @Override
    public void onPause() {
        // Drops any pending message 2 so it is not handled while the screen is paused.
        if (handler != null) {
            handler.removeMessages(2);
        }
        // Stops but does not release the shared player; a later playback thread releases it.
        if (audioRunning && mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.stop();
            audioRunning = false;

        }

        // While the screen is on the tab is saved here; onResume saves it instead when the screen
        // is off.
        if (ScreenStateReceiver.screenOn) {
            selectedTab = viewPager.getCurrentItem();
        }
        super.onPause();

    }

    /**
     * Runs again after invalidateOptionsMenu in onResume. If commentaryData is null the catch ends
     * early, leaving refresh set up and audio hidden.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        try {
            MenuItem refresh = menu.findItem(R.id.btn_refresh);
            refresh.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuItem audio = menu.findItem(R.id.subAudio);
            // The audio item starts hidden and is shown only for an audio match whose normalized
            // status is one of the in-play or break states below.
            audio.setVisible(false);
            MenuItem scorecard = menu.findItem(R.id.btn_scorecard);
            String venueState = null;

            // Both summary and its state may be null, leaving venueState null.
            if (commentaryData.summary != null) {

                if (commentaryData.summary.state != null) {
                    venueState = NetworkUtils.normalizeStatus(
                            commentaryData.summary.state);
                }
            }
            // Hide scorecard button if applicable
            if ((venueState != null && venueState.length() > 0
                    && venueState.equalsIgnoreCase("preview")) || commentaryData.apiPaths.size() == 2) {
                scorecard.setVisible(false);

            } else
            {
                scorecard.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                scorecard.setVisible(true);

            }
            // Hide audio button if match has no audio
            if (!commentaryData.hasAudio) {
                audio.setVisible(false);

            }
			/*
			 * Display audio icon only while play is in progress or paused
			 */
            else if ((venueState != null && venueState
                    .equalsIgnoreCase("inprogress"))
                    || venueState.equalsIgnoreCase("innings break")
                    || venueState.equalsIgnoreCase("drinks")
                    || venueState.equalsIgnoreCase("delay")
                    || venueState.equalsIgnoreCase("badlight")
                    || venueState.equalsIgnoreCase("badweather")
                    || venueState.equalsIgnoreCase("dinner")
                    || venueState.equalsIgnoreCase("stump")
                    || venueState.equalsIgnoreCase("lunch")
                    || venueState.equalsIgnoreCase("wetoutfield")) {
                audio.setVisible(true);
            }
        } catch (Exception e) {
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is added on every resume.
        ForegroundDetector.getInstance().addListener(this);

        // Without a network a message is shown and the rest is skipped, including
        // invalidateOptionsMenu.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils
                    .showMessage(context, "no_connection", handler);
            return;
        }
        // Load commentary
        if (matchId != 0) {


            // Example: "feed/match" with matchId 42 becomes "feed/match/42"; a URL ending in "/"
            // gets only the id appended.
            if (getIntent().getExtras().getString("MATCH_URL") != null) {
                String matchUrl = getIntent().getExtras().getString("MATCH_URL");
                StringBuilder strBuilder = new StringBuilder();

                if (!matchUrl.endsWith("/")) {
                    matchUrl = strBuilder.append(matchUrl).append("/").toString();
                    // A fresh builder is needed because the first one already holds the URL.
                    strBuilder = new StringBuilder();
                }

                this.commentaryUrl = strBuilder.append(matchUrl).append(matchId).toString();
            }


            // A match already known to MatchParser is shown at once and message 2 is sent;
            // otherwise a fetch starts unless one is in flight.
            commentaryData = MatchParser.findMatch(commentaryUrl);

            if (commentaryData != null) {
                restoreAudioState();
                handler.sendEmptyMessage(2);
            } else {

                if (!isLoading) {
                    loadCommentary();
                }

            }
        }

        // With the screen off, the tab is saved here rather than in onPause.
        if (!ScreenStateReceiver.screenOn) {
            selectedTab = viewPager.getCurrentItem();
        }

        // Makes onPrepareOptionsMenu run with the current match state.
        invalidateOptionsMenu();
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();

        // Cleared each time the screen stops.
        this.lastTabIndex = -1;

    }

    // Rebuild the pager and restore the audio panel (after resume or on reload)
    public final void restoreAudioState() {
        try {
            // Restore viewpager content
            if (commentaryData != null)
                setupPager();

            // Only when playback was running at onCreate; audioRunning and the volume bar are
            // restored only if the player still plays.
            if (audioPlayingOnCreate) {

                // Show the audio panel
                findViewById(R.id.audio).setVisibility(View.VISIBLE);

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    audioRunning = true;
                    findViewById(R.id.commentary_audio_volume).setVisibility(
                            View.VISIBLE);
                    findViewById(R.id.audioloading_text).setVisibility(
                            View.GONE);
                }
            }

            // For a match with audio but no descriptions, the description is cleared so stale saved text
            // is not shown.
            if (commentaryData.hasAudio) {
                TextView tv = (TextView) findViewById(R.id.commentary_audio_desc);
                if (commentaryData.audioDescriptions == null) {
                    tv.setText(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Index into the adapter's fragment list; an out-of-range index or a null adapter returns
     * null, which the refresh code checks before casting.
     */
    public Fragment getFragment(int position) {
        try {
            return mPagerAdapter.fragments.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asynchronous fetch whose result comes to onSuccess or onError; the task name "AllCommentary"
     * is what onSuccess matches.
     */
    public void loadCommentary() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils
                    .showMessage(context, "no_connection", handler);
        } else {
            // Set before the fetch so onResume and the refresh item do not start a second one.
            isLoading = true;
            this.setProgressBarIndeterminateVisibility(true);
            new MatchParser().fetch(commentaryUrl, "AllCommentary", this);
        }
    }

    /**
     * Sends a page name and match id to MatchFeedLoader.checkAppContext. Example: match 42 on
     * index 1 gives "overbyover/42" with four tabs but "squads/42" with three; other list sizes
     * send nothing.
     */
    public void reportPageView() {
        if (viewPager != null) {
            int currentTab = viewPager.getCurrentItem();
            if (mTabTitles.size() == 3) {
                if (currentTab == 0) {
                    MatchFeedLoader
                            .checkAppContext(getApplicationContext(),
                                    "commentary/" + matchId);
                } else if (currentTab == 1) {
                    MatchFeedLoader
                            .checkAppContext(getApplicationContext(),
                                    "squads/" + matchId);
                } else if (currentTab == 2) {
                    MatchFeedLoader
                            .checkAppContext(getApplicationContext(),
                                    "matchinfo/" + matchId);
                }
            } else if (mTabTitles.size() == 4) {
                if (currentTab == 0) {
                    MatchFeedLoader
                            .checkAppContext(getApplicationContext(),
                                    "commentary/" + matchId);
                } else if (currentTab == 1) {
                    MatchFeedLoader
                            .checkAppContext(getApplicationContext(),
                                    "overbyover/" + matchId);
                } else if (currentTab == 2) {
                    MatchFeedLoader
                            .checkAppContext(getApplicationContext(),
                                    "squads/" + matchId);
                } else if (currentTab == 3) {
                    MatchFeedLoader
                            .checkAppContext(getApplicationContext(),
                                    "matchinfo/" + matchId);
                }
            }
        }
    }

    /**
     * ForegroundDetector callback that does nothing here.
     */
    @Override
    public void onBackground() {

    }

    /**
     * ForegroundDetector callback that does nothing here.
     */
    @Override
    public void onForeground() {

    }
}
