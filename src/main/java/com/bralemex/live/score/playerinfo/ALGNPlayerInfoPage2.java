/*
 * Activity showing one player's profile as fragment pages in a ViewPager with a PagerTabStrip.
 * onCreate reads the extras and resets the static data in PlayerDataLoader and PlayerStats.
 * Without both a series id and a series name it loads career stats at once; otherwise it shows a
 * spinner of tab titles handled by PlayerSpinnerListener. loadStats sends a GET through a loader
 * object whose callback is this activity. onSuccess routes on strings equal to the request tags,
 * and the show methods then read the static data and set the pager adapter. The title-bar progress
 * indicator is switched on when a load starts and off in both callbacks.
 */
package com.bralemex.live.score.playerinfo;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import app.settings.SettingsManager;
import app.foreground.ForegroundDetector;
import app.match.feed.MatchFeedLoader;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.score.ui.VernacularLoader;
import app.cricket.player.InningsPagerAdapter;
import app.cricket.player.PageScrollListener;
import app.cricket.player.PlayerDataLoader;
import app.cricket.player.PlayerInfoHandler;
import app.cricket.player.PlayerSpinnerListener;
import app.cricket.player.PlayerStats;
import app.cricket.player.PlayerTabsAdapter;
import app.common.android.net.NetworkUtils;

import com.android.volley.Request;
import com.bralemex.live.score.R;

import java.util.ArrayList;

/**
 * Player profile screen. It shows career stats, and when a series id and name are passed it adds a
 * spinner for that series' stats. Results arrive through onSuccess and onError.
 */
public class ALGNPlayerInfoPage2 extends FragmentActivity implements ForegroundDetector.Listener, ResponseCallback {

    public ViewPager pager;
    public PagerTabStrip pagerTabStrip;
    /**
     * "Career Stats" is always first; "Current Series" is second only when a non-blank SeriesID
     * extra arrives.
     */
    public ArrayList tabTitles;
    /**
     * Null unless the SeriesID extra is non-blank, and stored untrimmed; case 1 of loadStats
     * appends it to the URL.
     */
    public String seriesId;
    public ActionBar actionBar;
    public Spinner seriesSpinner;
    public LinearLayout spinnerLayout;
    public Context context;
    public String errorMessage;
    public Handler handler;

    /**
     * Static, so it outlives this activity; onCreate overwrites it only with a non-blank
     * SeriesName extra, so an earlier player's value can remain.
     */
    public static String seriesName = "";
    public boolean destroyed = false;

    @Override
    public void onError(String error) {
        // Kept only in this field; the message shown is the fixed "no_connection" key, posted
        // through handler.
        errorMessage = error;
        this.setProgressBarIndeterminateVisibility(false);
        NetworkUtils.showMessage(context, "no_connection",
                handler);
    }

    @Override
    public void onSuccess(String response) {
        setProgressBarIndeterminateVisibility(false);
        // These strings equal the requestTag values set in loadStats; any other response,
        // including "add_rotation", only hides the progress indicator.
        if (response.equals("playerStats")) {
            showPlayerStats();
        } else if (response.equals("currentStats")) {
            showCurrentStats();
        } else if (response.equalsIgnoreCase("add_rotation")) {
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        actionBar = getActionBar();
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.ac_bg));
        actionBar.setIcon(R.drawable.ac_logo);
        // Android's HTML parsing applies the font colour; the white title is replaced by the
        // player's name once stats arrive.
        actionBar.setTitle(Html.fromHtml("<font color=\"#ffffff\" size=\"14\" >"
                + "Player Profile" + "</font>"));
        this.setContentView(R.layout.stories_playerinfo);
        context = this;
        tabTitles = new ArrayList();
        tabTitles.add(VernacularLoader.translate("Career Stats"));
        Bundle extras = getIntent().getExtras();
        // Blank or whitespace-only ids count as absent, so no series tab is added.
        if(extras.getString("SeriesID") != null && extras.getString("SeriesID").trim().length() > 0) {
            seriesId = extras.getString("SeriesID");
            tabTitles.add(VernacularLoader.translate("Current Series"));
        }
        if(extras.getString("SeriesName") != null && extras.getString("SeriesName").trim().length() > 0) {
            seriesName = extras.getString("SeriesName");
        }
        // Empties and nulls static data left from an earlier player. This way showCurrentStats
        // sees no sections until the new series load fills them, and the profile load shows
        // only what its own answer holds.
        if(PlayerDataLoader.sectionTitles != null) {
            PlayerDataLoader.sectionTitles.clear();
            PlayerDataLoader.sectionTitles = null;
        }

        if(PlayerDataLoader.orderList != null) {
            PlayerDataLoader.orderList.clear();
            PlayerDataLoader.orderList = null;
        }

        if(PlayerDataLoader.titleList != null) {
            PlayerDataLoader.titleList.clear();
            PlayerDataLoader.titleList = null;
        }
        if(PlayerDataLoader.battingStats != null) {
            PlayerDataLoader.battingStats.clear();
            PlayerDataLoader.battingStats = null;
        }
        if(PlayerDataLoader.battingHeaderList != null) {
            PlayerDataLoader.battingHeaderList.clear();
            PlayerDataLoader.battingHeaderList = null;
        }
        if(PlayerDataLoader.battingTitles != null) {
            PlayerDataLoader.battingTitles.clear();
            PlayerDataLoader.battingTitles = null;
        }
        if(PlayerDataLoader.bowlingStats != null) {
            PlayerDataLoader.bowlingStats.clear();
            PlayerDataLoader.bowlingStats = null;
        }
        if(PlayerDataLoader.bowlingHeaders != null) {
            PlayerDataLoader.bowlingHeaders.clear();
            PlayerDataLoader.bowlingHeaders = null;
        }
        if(PlayerDataLoader.bowlingTitles != null) {
            PlayerDataLoader.bowlingTitles.clear();
            PlayerDataLoader.bowlingTitles = null;
        }
        PlayerDataLoader.battingInningsTitles = null;
        PlayerDataLoader.battingInningsHeaders = null;
        PlayerDataLoader.battingInningsStats = null;
        PlayerDataLoader.bowlingInningsTitles = null;
        PlayerDataLoader.bowlingInningsHeaders = null;
        PlayerDataLoader.bowlingInningsStats = null;
        PlayerStats.playerInfo = null;
        PlayerStats.debutMatches = null;
        PlayerStats.lastPlayedMatches = null;

        spinnerLayout = (LinearLayout)findViewById(R.id.playerinfo_spinner_layout);
        seriesSpinner = (Spinner)findViewById(R.id.playerinfo_spinner);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setBackgroundColor(getResources().getColor(R.color.view_backgroud));
        pagerTabStrip = (PagerTabStrip) findViewById(R.id.pager_tab_strip);
        pagerTabStrip.setDrawFullUnderline(false);
        pagerTabStrip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.blue_text));

        // Both values are needed for the spinner. Example: SeriesID "7" with no SeriesName and no
        // earlier static name hides the spinner and loads career stats, though "Current Series" is
        // already in tabTitles.
        if(seriesId == null || seriesId.length() <= 0
                || seriesName == null || seriesName.length() <= 0) {
            spinnerLayout.setVisibility(View.GONE);
            setProgressBarIndeterminateVisibility(true);
            loadStats(0);
        } else {
            spinnerLayout.setVisibility(View.VISIBLE);
            // The spinner lists the tab titles; selection 0 is Career Stats, the same entry the
            // show methods reset to on failure.
            ArrayAdapter adapter = new ArrayAdapter(this,R.layout.spinnerview, tabTitles);
            adapter.setDropDownViewResource(R.layout.spinneritem);
            seriesSpinner.setAdapter(adapter);
            seriesSpinner.setSelection(0);
            seriesSpinner.setOnItemSelectedListener(new PlayerSpinnerListener(this));
        }
        // Created last, after the first request may already be queued; onError hands it to
        // NetworkUtils.showMessage.
        handler = new PlayerInfoHandler(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Set true here.
        destroyed = true;
        // Hands the root layout to MatchFeedLoader to release before the activity is torn down.
        MatchFeedLoader.releaseView(findViewById(R.id.stories_playerinfo_rl));
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {

        switch (item.getItemId()) {

            // Finishes on the home button but still returns the superclass result.
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }

        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        ForegroundDetector.getInstance().addListener(this);
        // Reports the screen as "profile/" plus the player_id extra each time the activity
        // resumes.
        MatchFeedLoader.checkAppContext(getApplicationContext(), "profile/"+getIntent().getExtras().getString("player_id"));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Any exception, for example a null PlayerStats.playerInfo making the name check fail, is
     * caught, shows a toast and sets the spinner back to the first entry.
     */
    public void showCurrentStats() {

        try {

            if(PlayerStats.playerInfo.name != null
                    && PlayerStats.playerInfo.name.trim().length() > 0) {
                actionBar.setTitle(Html.fromHtml("<font color=\"#ffffff\" size=\"14\" >"
                        + PlayerStats.playerInfo.name + "</font>"));
            }

            // With no sections the pager keeps its earlier adapter and the spinner returns to
            // Career Stats.
            if(PlayerDataLoader.sectionTitles == null || PlayerDataLoader.sectionTitles.size() <= 0) {
                Toast.makeText(context, "No data available for this player...", Toast.LENGTH_LONG).show();
                seriesSpinner.setSelection(0);
                return;
            }
            pager.setVisibility(View.VISIBLE);
            // A fresh adapter each time, so the pages are rebuilt from the static lists the series
            // load just filled.
            pager.setAdapter(new InningsPagerAdapter(getSupportFragmentManager()));
            pagerTabStrip.setVisibility(View.VISIBLE);
            pager.setOnPageChangeListener(new PageScrollListener(pager));

        } catch (Exception E) {
            Toast.makeText(context, "No Data Found. Try again later", Toast.LENGTH_LONG).show();
            seriesSpinner.setSelection(0);
        }
    }

    /**
     * Needs a non-blank player name; a null playerInfo throws inside the try and gets the same "No
     * Data Found" toast.
     */
    public void showPlayerStats() {

        try {

            if (PlayerStats.playerInfo.name == null
            || PlayerStats.playerInfo.name.trim().length() <= 0) {
                Toast.makeText(context, "No Data Found. Try again later", Toast.LENGTH_LONG)
                        .show();
                return;
            }


            pager.setVisibility(View.VISIBLE);
            actionBar.setTitle(Html.fromHtml("<font color=\"#ffffff\" size=\"14\" >"
                    + PlayerStats.playerInfo.name + "</font>"));
            pager.setAdapter(new PlayerTabsAdapter(getSupportFragmentManager()));
            pagerTabStrip.setVisibility(View.VISIBLE);
            pager.setOnPageChangeListener(new PageScrollListener(pager));

        } catch (Exception E) {
            Toast.makeText(context, "No Data Found. Try again later", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles 0 (career profile) and 1 (current series); any other value turns the progress
     * indicator on and nothing here turns it off.
     */
    public void loadStats(int which) {


        setProgressBarIndeterminateVisibility(true);

        switch(which) {

            case 0:
                PlayerStats playerStats = new PlayerStats();
                // URL is profileUrl followed directly by the player_id extra.
                String url = SettingsManager.profileUrl + getIntent().getExtras().getString("player_id");
                playerStats.callback = this;
                playerStats.requestTag = "playerStats";
                playerStats.startTime = System.currentTimeMillis();
                // The loader's own listeners receive the response and then report back through its
                // callback, this activity.
                RequestSender.enqueueGet(url, playerStats.successListener, playerStats.errorListener, Request.Method.GET);
                break;

            case 1:
                try {
                    PlayerDataLoader playerDataLoader = new PlayerDataLoader();
                    url = SettingsManager.seriesPlayerProfileUrl + getIntent().getExtras().getString("player_id");
                    // Example: player 42 and series 7 give seriesPlayerProfileUrl + "42/7".
                    url += ("/" + seriesId);
                    playerDataLoader.callback = this;
                    playerDataLoader.requestTag = "currentStats";
                    playerDataLoader.requestTime = System.currentTimeMillis();
                    RequestSender.enqueueGet(url, playerDataLoader.successListener, playerDataLoader.errorListener, Request.Method.GET);
                } catch (Exception E) {
                    Toast.makeText(this, "No record Found. Please try again later!", Toast.LENGTH_LONG).show();
                }

                break;

        }
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }
}
