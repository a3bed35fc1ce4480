/*
 * Shows a cricket match scorecard one innings at a time, with batting, bowling, fall-of-wicket,
 * extras, yet-to-bat and powerplay sections built as views in code. onCreate builds matchUrl from
 * the intent and looks up a cached match bundle, and onResume calls loadData(false). loadData
 * either renders cached innings or starts a fetch whose result arrives through the
 * ResponseCallback methods onSuccess and onError. After a render, onSuccess posts message 3 on
 * handler, which calls loadData(true) again to form the auto-refresh loop. The flags loading,
 * rendering and refreshing stop overlapping fetches, renders and pull gestures, and destroyed
 * turns later handler messages into no-ops.
 */
package com.bralemex.live.score;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.bralemex.live.score.playerinfo.ALGNPlayerInfoPage2;
import com.bralemex.live.score.scrolltorefresh_latest.PullToRefreshScrollView;

import app.common.android.net.NetworkUtils;
import app.match.feed.MatchFeedLoader;
import app.match.feed.ScorecardLoader;
import app.net.stack.ResponseCallback;
import app.image.cache.ImageManager;
import app.ads2.MatchParser;
import app.cricket.model.BattingStats;
import app.cricket.model.BowlingStats;
import app.cricket.model.FallOfWicket;
import app.cricket.model.InningsSummary;
import app.cricket.model.MatchBundle;
import app.cricket.model.MatchSummary;
import app.cricket.model.Player;
import app.cricket.model.Team;
import app.pulltorefresh.RefreshableView;
import app.settings.SettingsManager;
import app.foreground.ForegroundDetector;
import app.score.ui.PrefsHelper;
import app.score.ui.VernacularLoader;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class ALGNScoreCardPage extends Activity implements ForegroundDetector.Listener,  ResponseCallback {
	/**
	 * Base feed URL plus "/" and the match id, built in onCreate; with scorecardPath appended it
	 * is both the scorecard request URL and its cache key.
	 */
	public String matchUrl;
	/**
	 * Passed to ScorecardLoader.load; onCreate sets it to 1 only when no cached match bundle
	 * exists.
	 */
	public int seriesType;
	public Menu optionsMenu;
	public int matchId;
	public PullToRefreshScrollView refreshLayout;
	/**
	 * True from the moment loadData starts a fetch until onSuccess or onError clears it.
	 */
	public boolean loading;
	public boolean rendering;

	/**
	 * While true, a render selects the last innings instead of currentTab; onSuccess and
	 * onRestoreInstanceState set it to false.
	 */
	public boolean firstLoad = true;
	/**
	 * Zero-based index into the innings list; a tab click with number n sets it to n - 1, and it
	 * is saved across recreation under "miCurrentTab".
	 */
	public int currentTab;
	/**
	 * Milliseconds of the last completed render; pull-to-refresh and the refresh menu item compare
	 * it with minRefreshSeconds to throttle reloads.
	 */
	public long lastRefreshTime;

	/**
	 * Width in pixels that every column width is taken from as a percentage; onCreate copies it
	 * from the splash screen and onStart replaces it with the display width.
	 */
	public int screenWidth;
	/**
	 * Milliseconds before the next automatic reload; -1 turns auto-refresh off, and every check
	 * against it uses >= 0.
	 */
	public int autoRefreshDelay = 30 * 1000;
	/**
	 * Seconds a manual reload must wait after lastRefreshTime; it stays 0 when the settings lookup
	 * in onCreate fails.
	 */
	public int minRefreshSeconds;

	/**
	 * True while a pull-to-refresh gesture waits for its load; whichever path ends that load
	 * clears it and calls onRefreshComplete.
	 */
	public Boolean refreshing = false;
	public Team battingTeam;
	public Team bowlingTeam;

	public ActionBar actionBar;

	/**
	 * Match bundle with the summary, the players map and apiPaths; renderInnings needs it to be
	 * non-null.
	 */
	public MatchBundle matchInfo;
	/**
	 * Scorecard bundle read from the loader cache; its innings list drives the tabs and every
	 * section.
	 */
	public MatchBundle inningsInfo;

	public String scorecardPath;

	/**
	 * A dismissal text equal to this, ignoring case, marks a batter as still in and adds
	 * notOutMark.
	 */
	public String battingRole = "batting";

	public boolean destroyed;

	public String notOutMark = "*";

	/**
	 * Kept so that onStop and onDestroy can dismiss the no-connection dialog.
	 */
	public AlertDialog dialog;

	public String notOutText = "not out";

	/**
	 * Loads the innings data.
	 *
	 * @param forceLoad
	 *            Whether it should be forcibly loaded or from cache.
	 */
	public void loadData(boolean forceLoad) {
		// Without a network the method shows a Yes/No dialog and returns, so neither the cache
		// lookup nor the fetch below runs.
		if(!NetworkUtils.isNetworkAvailable(this)) {
			final AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
			dlgAlert.setTitle(VernacularLoader.translate("No Connection"));

			dlgAlert.setMessage(VernacularLoader.translate("No Internet"));

			// Captured by the Yes listener so that the retry uses the same force mode as this
			// call.
			final boolean force = forceLoad;
			dlgAlert.setPositiveButton(VernacularLoader.translate("Yes"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Ends any pull-to-refresh spinner before retrying; any failure there is
					// ignored so the retry still runs.
					try {
						refreshing = false;
						refreshLayout.onRefreshComplete();
					} catch (Exception e) {
					}

					loadData(force);
				}
			});
			dlgAlert.setNegativeButton(VernacularLoader.translate("No"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					try {
						refreshing = false;
						refreshLayout.onRefreshComplete();
					} catch (Exception e) {
					}

					setProgressBarIndeterminateVisibility(false);
					// Declining still keeps the auto-refresh loop alive by posting message 3 after
					// the usual delay, unless a completed match set the delay to -1.
					if (autoRefreshDelay >= 0) {
						handler.sendEmptyMessageDelayed(3, autoRefreshDelay);
					}
				}
			});
			dialog = dlgAlert.create();
			dialog.show();

			return;
		} else {
			// Started on every networked call, before the loading check.
			new RefreshTask().execute();
		}


		// The loading flag keeps a second request from starting while one is in flight. onSuccess
		// and onError clear it.
		if (!loading) {
			// The cache key is the same string that ScorecardLoader requests, so a finished fetch
			// can be read back here.
			inningsInfo = ScorecardLoader.findCached(matchUrl + scorecardPath);
			if (forceLoad || inningsInfo == null) {
				loading = true;
				setProgressBarIndeterminateVisibility(true);
				MatchFeedLoader.checkAppContext(this.getApplicationContext(), "scorecard/" + matchId);
				// Without match info, the "livematch" fetch comes first, and onSuccess then asks
				// for the scorecard; otherwise the scorecard is requested directly under the tag
				// "scorecard".
				if (matchInfo == null) {
					new MatchParser().fetch(matchUrl, "livematch", this);
				} else {
					new ScorecardLoader().load(matchUrl + scorecardPath, "scorecard", this, seriesType);
				}
			} else {
				// A cached render on first load shows the last innings, and later ones keep the
				// selected tab.
				if (firstLoad) {
					renderInnings(1, true);
				} else {
					renderInnings(currentTab + 1, false);
				}
				// Message 3 runs loadData(true) at once, so cached data is shown first and is then
				// replaced by a forced fetch.
				handler.sendEmptyMessage(3);
			}
		}
	}

	/**
	 * To render the selected innings scorecard.
	 *
	 * @param selTabIndex
	 *            One-based index of the innings tab to show.
	 * @param forceLoad
	 *            Whether the last innings should be selected instead.
	 */
	public void renderInnings(final int selTabIndex, boolean forceLoad) {
		// One catch covers the whole render: any exception, including a null bundle or a player id
		// missing from the players map, logs, clears rendering and shows a retry toast.
		try {
			// Re-entry guard. Each exit, a failed one included, clears rendering again.
			if (rendering) {
				return;
			}
			rendering = true;
			// The score view takes 7/12 of the screen width; for a width of 1080 that is 630
			// pixels.
			View scoreView = findViewById(R.id.scorecard_inning_score1);
			if(scoreView != null) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)scoreView.getLayoutParams();
				lp.width = (7 * screenWidth / 12);
				scoreView.setLayoutParams(lp);
			}
			int orientation = ALGNScoreCardPage.this.getRequestedOrientation();
			if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			}
			MatchSummary match = matchInfo.getSummary();
			Map<Integer, Player> lines = matchInfo.getPlayers();
			// Calls getName on both teams only to probe them; a failure here is logged and
			// rendering goes on.
			try {
				match.getTeamOne().getName();
				match.getTeamTwo().getName();
			} catch (Exception e) {
				e.printStackTrace();
			}
			TableLayout table = (TableLayout)findViewById(R.id.scorecard_bat_layout);
			List<InningsSummary> innings = inningsInfo.getInnings();

			// With no innings the result, bowling and extras sections are hidden and the method
			// returns with the guard cleared.
			if(innings == null || innings.size() == 0) {
				findViewById(R.id.scorecard_result_header).setVisibility(View.GONE);
				findViewById(R.id.scorecard_header_bowling).setVisibility(View.GONE);
				findViewById(R.id.scorecard_extra).setVisibility(View.GONE);
				rendering = false;
				return;
			}
			findViewById(R.id.scorecard_body).setVisibility(View.VISIBLE);
			findViewById(R.id.scorecard_result_status).setVisibility(View.VISIBLE);
			findViewById(R.id.scorecard_bottomLayout).setVisibility(View.VISIBLE);
			// Child 0 is the header row in the layout, so only the data rows from an earlier
			// render are removed.
			while (table.getChildCount() > 1) {
				table.removeViewAt(1);
			}
			int inningCount = innings.size();

			TextView inningView;
			int inningsCounter = 0;
			View header;
			// Innings fill the four tab slots in list order, so inningsCounter ends equal to the
			// number of innings.
			for (InningsSummary inningsSummary : innings) {
				header = null;
				inningView = null;
				switch (inningsCounter) {
					case 0:
						inningView = (TextView) findViewById(R.id.scorecard_inning_1);
						header = findViewById(R.id.scorecard_inning1_header);
						break;
					case 1:
						inningView = (TextView) findViewById(R.id.scorecard_inning_2);
						header = findViewById(R.id.scorecard_inning2_header);
						break;
					case 2:
						inningView = (TextView) findViewById(R.id.scorecard_inning_3);
						header = findViewById(R.id.scorecard_inning3_header);
						break;
					case 3:
						inningView = (TextView) findViewById(R.id.scorecard_inning_4);
						header = findViewById(R.id.scorecard_inning4_header);
						break;
				}

				inningsCounter++;

				header.setVisibility(View.VISIBLE);

				// The tab is labelled with team one's short name when that team batted, and with
				// team two's otherwise.
				if (inningsSummary.getBattingTeamId() == match.getTeamOne().getId()) {
					inningView.setText(match.getTeamOne().getShortName());
				} else {
					inningView.setText(match.getTeamTwo().getShortName());
				}
			}

			// Forced renders select the last innings; with three innings currentTab becomes 2.
			// Otherwise a tab number of 2 becomes index 1.
			if(forceLoad) {
				currentTab = inningsCounter - 1;
			} else {
				currentTab = selTabIndex - 1;
			}

			// The selected tab gets the tab_fixtures background and the other three get
			// tab_unselected; all four header views must be LinearLayouts.
			if (currentTab == 0) {
				LinearLayout ll = (LinearLayout) findViewById(R.id.scorecard_inning1_header);
				ll.setBackgroundResource(R.drawable.tab_fixtures);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning2_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning3_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning4_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
			}
			if (currentTab == 1) {
				LinearLayout ll = (LinearLayout) findViewById(R.id.scorecard_inning2_header);
				ll.setBackgroundResource(R.drawable.tab_fixtures);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning1_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning3_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning4_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
			}
			if (currentTab == 2) {
				LinearLayout ll = (LinearLayout) findViewById(R.id.scorecard_inning3_header);
				ll.setBackgroundResource(R.drawable.tab_fixtures);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning1_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning2_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning4_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
			}
			if (currentTab == 3) {
				LinearLayout ll = (LinearLayout) findViewById(R.id.scorecard_inning4_header);
				ll.setBackgroundResource(R.drawable.tab_fixtures);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning1_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning2_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
				ll = (LinearLayout) findViewById(R.id.scorecard_inning3_header);
				ll.setBackgroundResource(R.drawable.tab_unselected);
			}


			InningsSummary summary = innings.get(currentTab);
			List<BattingStats> playerInfo = summary.getBatters();
			// Each width is its weight as a percentage of screenWidth with integer division; a
			// weight of 48 on a 1080-pixel screen gives 51840 / 100 = 518.
			int batColumnWidth1 = (batColumnWeights[0] * screenWidth / 100);
			int batColumnWidth2 = (batColumnWeights[1] * screenWidth / 100);
			int batColumnWidth3 = (batColumnWeights[2] * screenWidth / 100);
			int batColumnWidth4 = (batColumnWeights[3] * screenWidth / 100);
			int batColumnWidth5 = (batColumnWeights[4] * screenWidth / 100);
			int batColumnWidth6 = (batColumnWeights[5] * screenWidth / 100);
			int bowledColumnWidth1 = (bowlColumnWeights[0] * screenWidth / 100);
			int bowledColumnWidth2 = (bowlColumnWeights[1] * screenWidth / 100);
			int bowledColumnWidth3 = (bowlColumnWeights[2] * screenWidth / 100);
			int bowledColumnWidth4 = (bowlColumnWeights[3] * screenWidth / 100);
			int bowledColumnWidth5 = (bowlColumnWeights[4] * screenWidth / 100);
			int bowledColumnWidth6 = (bowlColumnWeights[5] * screenWidth / 100);
			int bowledColumnWidth7 = (bowlColumnWeights[6] * screenWidth / 100);
			int fowColumnWidth1 = (fowColumnWeights[0] * screenWidth / 100);
			int fowColumnWidth2 = (fowColumnWeights[1] * screenWidth / 100);
			int fowColumnWidth3 = (fowColumnWeights[2] * screenWidth / 100);
			int fowColumnWidth4 = (fowColumnWeights[3] * screenWidth / 100);

			int battingTeamId = summary.getBattingTeamId();

			if (match != null) {
				// With zero battingTeamId, battingTeam and bowlingTeam keep their values from an earlier
				// render.
				if (battingTeamId > 0) {
					// The innings' batting team id selects which match team bats and which bowls,
					// and these feed the flag and the score line.
					if (battingTeamId == match.getTeamOne().getId()) {
						battingTeam = match.getTeamOne();
						bowlingTeam = match.getTeamTwo();
					} else {
						battingTeam = match.getTeamTwo();
						bowlingTeam = match.getTeamOne();

					}
				}
			}
			ImageLoader imageLoader = ImageManager.getInstance().getImageLoader();
			match.getMatchType().equalsIgnoreCase("TEST");

			// The action bar title reads like "AAA vs BBB", using the string resource for the word
			// between the names.
			actionBar.setTitle(match.getTeamOne().getShortName() + " " + getResources().getString(R.string.vs) + " " + match.getTeamTwo().getShortName());

			TextView textView = (TextView) findViewById(R.id.scorecard_match_status);

			int powerInnings = 0;
			InningsSummary tmp = null;
			if (inningCount == 1 && !match.getMatchType().equals("TEST")) {
				powerInnings = 0;
				tmp = innings.get(powerInnings);
			}
			if (inningCount > 1 && !match.getMatchType().equals("TEST")) {
				powerInnings = 1;
				tmp = innings.get(powerInnings);
			}

			if (tmp != null) {
				battingTeamId = tmp.getBattingTeamId();
				battingTeamId = match.getTeamOne().getId();
			}

			// The additional status goes in as the title; "Day 2" with status "A lead by 20" gives
			// "Day 2 - A lead by 20", and the state title is shown only when both are empty.
			CharSequence messageText = buildStatusText(match.getStatus(),
					match.getAdditionalStatus(), match.getStateTitle());

			textView.setText(messageText.toString());

			final ImageView flagView = (ImageView) findViewById(R.id.scorecard_flag_iteam);

			// A flag is requested only when a base flag URL is configured and the batting team has
			// a flag name, which is appended to that base.
			if (SettingsManager.flagImagesUrl != null) {
				if (battingTeam.getFlag() != null && battingTeam.getFlag().length() > 0) {
					imageLoader.get(SettingsManager.flagImagesUrl + battingTeam.getFlag(),
							new ImageLoader.ImageListener() {
								@Override
								public void onResponse(ImageLoader.ImageContainer container,
													   boolean immediate) {
									// Volley may first call this with a null bitmap while the
									// request is pending, which leaves the view empty until the
									// image arrives.
									flagView.setImageBitmap(container.getBitmap());
								}

								@Override
								public void onErrorResponse(VolleyError error) {
								}
							});
					flagView.setVisibility(View.VISIBLE);
				}
			}

			TextView crrView = (TextView) findViewById(R.id.scorecard_inning_score);
			crrView.setEllipsize(TextUtils.TruncateAt.MIDDLE);

			// The score line reads like "IND 245/6".
			crrView.setText(battingTeam.getShortName() + " " + summary.getRuns() + "/" + summary.getWickets());

			TextView overView = (TextView) findViewById(R.id.scorecard_inning_over);
			String overs = VernacularLoader.translate("Over");

			overView.setText(summary.getOvers() + " " + overs);
			textView = (TextView) findViewById(R.id.scorecard_head_bowl_name);
			textView.setText(VernacularLoader.translate("Bowler"));

			textView = (TextView) findViewById(R.id.scorecard_current_rr);
			try {
				// "#0.00" always shows two decimals and a leading digit, so 5.5 becomes "5.50" and
				// 0.333 becomes "0.33"; a formatting failure is only logged.
				DecimalFormat formatter = new DecimalFormat("#0.00");
				textView.setText(VernacularLoader.translate("CRR") + ": "
						+ formatter.format(summary.getRunRate()));
			} catch (Exception e) {
				e.printStackTrace( );
			}

			// The header cells get the same percentage widths as the data cells below, which keeps
			// the columns aligned.
			textView = (TextView) findViewById(R.id.scorecard_head_bat_name);
			textView.setWidth(batColumnWidth1);
			textView.setText(VernacularLoader.translate("Batsman"));
			textView = (TextView) findViewById(R.id.scorecard_head_bat_run);
			textView.setWidth(batColumnWidth2);
			textView.setGravity(Gravity.RIGHT);
			textView.setText(VernacularLoader.translate("R") + "("
					+ VernacularLoader.translate("B") + ")");
			textView = (TextView) findViewById(R.id.scorecard_head_bat_four);
			textView.setWidth(batColumnWidth3);
			textView.setGravity(Gravity.RIGHT);
			textView.setText(VernacularLoader.translate("4s"));
			textView = (TextView) findViewById(R.id.scorecard_head_bat_six);
			textView.setWidth(batColumnWidth4);
			textView.setGravity(Gravity.RIGHT);
			textView.setText(VernacularLoader.translate("6s"));
			textView = (TextView) findViewById(R.id.scorecard_head_bat_sr);
			textView.setWidth(batColumnWidth5);
			textView.setGravity(Gravity.RIGHT);
			textView.setText(VernacularLoader.translate("SR"));

			textView = (TextView) findViewById(R.id.scorecard_head_bat_empty);
			textView.setWidth(batColumnWidth6);

			textView = (TextView) findViewById(R.id.scorecard_head_bowl_name);
			textView.setWidth(bowledColumnWidth1);

			textView = (TextView) findViewById(R.id.scorecard_head_bowl_overs);
			textView.setWidth(bowledColumnWidth2);
			textView.setText(VernacularLoader.translate("Ov"));
			textView.setGravity(Gravity.RIGHT);
			textView = (TextView) findViewById(R.id.scorecard_head_bowl_maiden);
			textView.setWidth(bowledColumnWidth3);
			textView.setText(VernacularLoader.translate("M"));
			textView.setGravity(Gravity.RIGHT);
			textView = (TextView) findViewById(R.id.scorecard_head_bowl_runs);
			textView.setWidth(bowledColumnWidth4);
			textView.setGravity(Gravity.RIGHT);
			textView.setText(VernacularLoader.translate("R"));
			textView = (TextView) findViewById(R.id.scorecard_head_bowl_wicket);
			textView.setWidth(bowledColumnWidth5);
			textView.setGravity(Gravity.RIGHT);
			textView.setText(VernacularLoader.translate("W"));
			textView = (TextView) findViewById(R.id.scorecard_head_bowl_eco);
			textView.setWidth(bowledColumnWidth6);
			textView.setGravity(Gravity.RIGHT);
			textView.setText(VernacularLoader.translate("Eco"));
			textView = (TextView) findViewById(R.id.scorecard_head_bowl_empty);
			textView.setWidth(bowledColumnWidth7);

			// One LayoutParams object with a height of 1 is shared by every divider line in all
			// three tables.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.height = 1;

			View viewHr;
			// A divider goes above the first batter only when there are batters.
			if (playerInfo.size() > 0) {
				viewHr = new View(this);
				viewHr.setLayoutParams(params);
				viewHr.setBackgroundColor(getResources().getColor(R.color.vern_light));
				table.addView(viewHr);
			}

			String notOut = "";
			TableRow row = null;
			TableRow.LayoutParams params1 = null;
			LinearLayout linearLayout = null;
			LinearLayout.LayoutParams params2 = null;
			for (BattingStats player : playerInfo) {
				row = new TableRow(this);
				notOut = "";
				// Both "batting" and "not out" count as not out; 45 runs by a batter still in
				// appear as the name followed by "*".
				if (player.getDismissal().equalsIgnoreCase(battingRole)
						|| player.getDismissal().equalsIgnoreCase(notOutText)) {
					notOut = notOutMark;

				}
				// The row id is the player id, and the click listener reads it back from the
				// clicked view to pick the player whose page opens.
				row.setId(player.getPlayerId());
				row.setClickable(true);
				row.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View playerView) {
						Intent intent = null;
						intent = new Intent(ALGNScoreCardPage.this, ALGNPlayerInfoPage2.class);
						try {
							// The player info page receives the player id and the series id as
							// strings and the series name as given.
							intent.putExtra("player_id", Integer.toString(playerView.getId()));
							intent.putExtra("SeriesID", ""
									+ matchInfo.summary.seriesId);
							intent.putExtra("SeriesName",
									matchInfo.summary.seriesName);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				linearLayout = new LinearLayout(this);
				params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

				linearLayout.setOrientation(LinearLayout.VERTICAL);

				linearLayout.setPadding(5, 5, 0, 5);

				textView = new TextView(this);
				// Batter names come from the players map through getDisplay, so every batter id
				// must be a key of that map.
				textView.setText(lines.get(player.getPlayerId()).getDisplay() + notOut);
				textView.setWidth(batColumnWidth1);
				textView.setTextSize(15);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				linearLayout.addView(textView);

				textView = new TextView(this);
				textView.setText(player.getDismissal());
				textView.setTextSize(13);
				textView.setWidth(batColumnWidth1);
				// Only an exact "not out" dismissal is shown in bold; "batting" adds the marker
				// but keeps the normal style.
				if (player.getDismissal().equalsIgnoreCase(notOutText)) {
					textView.setTypeface(Typeface.DEFAULT_BOLD);
				}
				linearLayout.addView(textView);
				row.addView(linearLayout);

				textView = new TextView(this);
				textView.setGravity(Gravity.RIGHT);
				textView.setPadding(0, 6, 0, 0);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				// Runs and balls share a single cell, for example "45(32)".
				textView.setText(player.getRuns() + "(" + player.getBalls() + ")");
				textView.setWidth(batColumnWidth2);
				row.addView(textView);

				textView = new TextView(this);
				textView.setGravity(Gravity.RIGHT);
				textView.setPadding(0, 6, 0, 0);
				textView.setText(Integer.toString(player.getFours()));
				textView.setWidth(batColumnWidth3);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				row.addView(textView);

				textView = new TextView(this);
				textView.setGravity(Gravity.RIGHT);
				textView.setPadding(0, 6, 0, 0);
				textView.setText(Integer.toString(player.getSixes()));
				textView.setWidth(batColumnWidth4);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				row.addView(textView);
				textView = new TextView(this);
				textView.setGravity(Gravity.RIGHT);
				textView.setPadding(0, 6, 0, 0);
				textView.setWidth(batColumnWidth5);
				textView.setText(player.getStrikeRate());
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				row.addView(textView);

				table.addView(row);

				viewHr = new View(this);
				viewHr.setLayoutParams(params);
				viewHr.setBackgroundColor(getResources().getColor(R.color.vern_light));
				table.addView(viewHr);

			}

			table = (TableLayout) findViewById(R.id.scorecard_bowl_layout);
			// As with the batting table, the header row at index 0 is kept and older rows are
			// removed.
			while (table.getChildCount() > 1) {
				table.removeViewAt(1);
			}
			List<BowlingStats> bowledStats = summary.getBowlers();

			if (bowledStats.size() > 0) {
				viewHr = new View(this);
				viewHr.setLayoutParams(params);
				viewHr.setBackgroundColor(getResources().getColor(R.color.vern_light));
				table.addView(viewHr);
			}

			// Bowler rows open the same player page as batter rows. Only the name cell gets an
			// explicit width; the other cells size to their content.
			for (BowlingStats bowledStat : bowledStats) {
				row = new TableRow(this);
				row.setId(bowledStat.getPlayerId());
				row.setClickable(true);
				row.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View playerView) {
						Intent intent = null;
						intent = new Intent(ALGNScoreCardPage.this,
								ALGNPlayerInfoPage2.class);
						try {

							intent.putExtra("player_id", Integer.toString(playerView.getId()));

							intent.putExtra("SeriesID", ""
									+ matchInfo.summary.seriesId);
							intent.putExtra("SeriesName",
									matchInfo.summary.seriesName);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				textView = new TextView(this);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				textView.setPadding(5, 2, 0, 2);
				textView.setWidth(bowledColumnWidth1);
				// Bowlers are shown by full name from the players map, unlike batters, who use the
				// display name.
				textView.setText(lines.get(bowledStat.getPlayerId()).getFullName());
				textView.setTextSize(15);
				row.addView(textView);

				textView = new TextView(this);
				textView.setGravity(Gravity.RIGHT);
				textView.setPadding(0, 2, 0, 2);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				textView.setText(bowledStat.getOvers());
				row.addView(textView);

				textView = new TextView(this);
				textView.setGravity(Gravity.RIGHT);
				textView.setPadding(0, 2, 0, 2);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				textView.setText(Integer.toString(bowledStat.getMaidens()));
				row.addView(textView);
				textView = new TextView(this);
				textView.setGravity(Gravity.RIGHT);
				textView.setPadding(0, 2, 0, 2);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				textView.setText(Integer.toString(bowledStat.getRuns()));
				row.addView(textView);
				textView = new TextView(this);
				textView.setGravity(Gravity.RIGHT);
				textView.setPadding(0, 2, 0, 2);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				textView.setText(Integer.toString(bowledStat.getWickets()));
				row.addView(textView);
				textView = new TextView(this);
				textView.setGravity(Gravity.RIGHT);
				textView.setPadding(0, 2, 0, 2);
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				textView.setText(bowledStat.getEconomy());
				row.addView(textView);
				table.addView(row);

				viewHr = new View(this);
				viewHr.setLayoutParams(params);
				viewHr.setBackgroundColor(getResources().getColor(R.color.vern_light));
				table.addView(viewHr);

			}

			table = (TableLayout) findViewById(R.id.scorecard_fow);
			// The fall-of-wicket table has no header row in the layout, so all of its children are
			// removed.
			table.removeAllViews();
			List<FallOfWicket> fallOfWickets = summary.getFallOfWickets();
			// Over strings are parsed as doubles and shown with one decimal, so "12" becomes
			// "12.0" and "12.3" stays "12.3"; text that is not a number throws into the outer
			// catch.
			DecimalFormat formatter = new DecimalFormat("#0.0");
			View viewFOW = (View) findViewById(R.id.scorecard_fow_separator);

			if (fallOfWickets != null && fallOfWickets.size() > 0) {
				TextView lblFOW = (TextView) findViewById(R.id.scorecard_fow_header);
				lblFOW.setText(VernacularLoader.translate("Fall of wicket"));
				lblFOW.setVisibility(View.VISIBLE);
				viewFOW.setVisibility(View.VISIBLE);

				viewHr = new View(this);
				viewHr.setLayoutParams(params);
				viewHr.setBackgroundColor(getResources().getColor(R.color.vern_light));
				table.addView(viewHr);
				double value = 0;
				for (FallOfWicket fow : fallOfWickets) {
					row = new TableRow(this);
					params1 = new TableRow.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params1.bottomMargin = 2;
					row.setLayoutParams(params1);
					row.setBackgroundColor(getResources().getColor(R.color.vern_white));

					textView = new TextView(this);
					textView.setWidth(fowColumnWidth1);
					textView.setPadding(5, 2, 0, 2);
					// The first cell joins wicket number and team score, so the third wicket at 87
					// reads "3-87".
					textView.setText(fow.getWicketNumber() + "-" + fow.getScore());
					textView.setTypeface(Typeface.DEFAULT_BOLD);
					row.addView(textView);

					textView = new TextView(this);
					textView.setWidth(fowColumnWidth2);
					textView.setTypeface(Typeface.DEFAULT_BOLD);
					textView.setPadding(0, 2, 0, 2);
					textView.setText(lines.get(fow.getPlayerId()).getFullName());
					row.addView(textView);

					textView = new TextView(this);
					textView.setWidth(fowColumnWidth3);
					textView.setPadding(0, 2, 0, 2);
					value = Double.parseDouble(fow.getOver());
					textView.setText(formatter.format(value) + " "
							+ VernacularLoader.translate("Over"));
					row.addView(textView);

					table.addView(row);

					viewHr = new View(this);
					viewHr.setLayoutParams(params);
					viewHr.setBackgroundColor(getResources().getColor(R.color.vern_light));
					table.addView(viewHr);
				}
			} else {
				findViewById(R.id.scorecard_fow_header).setVisibility(View.GONE);
				viewFOW.setVisibility(View.GONE);
			}

			textView = (TextView) findViewById(R.id.scorecard_extra_content);
			textView.setPadding(5, 0, 0, 0);
			// The summary text is parsed as HTML together with the bold label, giving for example
			// "Extras(12): " followed by the breakdown.
			textView.setText(Html.fromHtml("<strong>"
					+ VernacularLoader.translate("Extras") + "("
					+ summary.getExtrasTotal() + "):</strong> "
					+ summary.getScoreSummary()));

			// The overs-left line appears only when the match reports a non-empty value.
			if (match.getOversLeft() != null && match.getOversLeft().length() > 0) {
				textView = (TextView) findViewById(R.id.scorecard_extra_ovs_left);
				textView.setText(getResources().getString(R.string.oversleftforday)
						+ ": " + match.getOversLeft());
				textView.setVisibility(View.VISIBLE);
			}

			textView = (TextView) findViewById(R.id.scorecard_nextbatsman);

			textView.setText("");
			StringBuilder builder = new StringBuilder();

			try {
				if (summary.getNextBatsmen() != null
						&& summary.getNextBatsmen().length() > 0) {
					// nextBatsmen is a comma-separated list of lines keys; "3,7" becomes two names
					// joined by ", ". A bad entry ends the loop through the local catch, leaving
					// what was built so far.
					String[] benchstr = summary.getNextBatsmen().split(",");
					for (String aBenchstr : benchstr) {
						builder.append(lines.get(Integer.parseInt(aBenchstr)).getShortName());
						builder.append(", ");
					}
					// The two deletions strip the final ", ", so "A, B, " becomes "A, B".
					if (builder.length() > 0) {
						builder.deleteCharAt(builder.length() - 1);
						builder.deleteCharAt(builder.length() - 1);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Visibility depends only on the raw nextBatsmen string, not on how many names were built.
			if (summary.getNextBatsmen() == null
					|| summary.getNextBatsmen().equalsIgnoreCase("")) {
				textView.setVisibility(View.GONE);
			} else {
				textView.setVisibility(View.VISIBLE);
				textView.setText(Html.fromHtml("<strong>" + VernacularLoader.translate("Yet to bat")
						+ ":</strong> "
						+ builder.toString()));
			}

			LinearLayout powerPlayTable = (LinearLayout) findViewById(R.id.scorecard_powerplay);

			TextView powerPlayTextView = (TextView) findViewById(R.id.scorecard_ppheader);
			View pplineView = (View) findViewById(R.id.scorecard_ppheader_separator);

			// Each powerplayTypes entry makes one powerplay row. powerplayFrom, powerplayTo and
			// powerplayRuns are read at the same index and need at least as many entries.
			if (summary.powerplayTypes != null) {
				powerPlayTextView.setText(VernacularLoader.translate("Powerplay"));
				powerPlayTextView.setVisibility(View.VISIBLE);
				pplineView.setVisibility(View.VISIBLE);
				powerPlayTable.removeAllViews();
				powerPlayTable.setVisibility(View.VISIBLE);
				// A divider line goes above the first powerplay row only when there is at least
				// one powerplay.
				if (summary.powerplayTypes.size() > 0) {
					LinearLayout linegraph = null;
					linegraph = new LinearLayout(this);
					linegraph.setLayoutParams(new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, 1));
					linegraph.setBackgroundColor(getResources().getColor(R.color.vern_light));
					powerPlayTable.addView(linegraph);
				}
				for (int idx = 0; idx < summary.powerplayTypes.size(); idx++) {
					LinearLayout power = null;
					LinearLayout.LayoutParams powerparm = null;
					power = new LinearLayout(this);
					powerparm = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
					powerparm.leftMargin = 5;
					powerparm.topMargin = 3;
					powerparm.bottomMargin = 3;
					power.setLayoutParams(powerparm);
					LinearLayout distext = new LinearLayout(this);
					LinearLayout.LayoutParams disparm = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, 1);

					distext.setLayoutParams(disparm);
					TextView ppheader, powerdet;
					ppheader = new TextView(this);
					powerdet = new TextView(this);
					// The powerplay label column takes a quarter of the screen width.
					ppheader.setWidth(25 * screenWidth / 100);
					distext.setBackgroundColor(getResources().getColor(R.color.vern_light));
					String ppLabel = summary.powerplayTypes.get(idx);
					// If translation fails, the raw powerplay type is shown.
					try {
						ppLabel = VernacularLoader
								.translate(ppLabel);
					} catch (Exception e) {
						e.printStackTrace();
					}
					ppheader.setText(ppLabel);
					// A detail line reads like ": (1 - 10) Over - 52 runs".
					powerdet.setText(": (" + summary.powerplayFrom.get(idx)
							+ " - " + summary.powerplayTo.get(idx) + ") "
							+ VernacularLoader.translate("Over") + " - "
							+ summary.powerplayRuns.get(idx) + " "
							+ VernacularLoader.translate("runs"));

					power.addView(ppheader);
					power.addView(powerdet);
					powerPlayTable.addView(power);
					powerPlayTable.addView(distext);
				}
			} else {
				powerPlayTextView.setVisibility(View.GONE);
				pplineView.setVisibility(View.GONE);
				powerPlayTable.removeAllViews();
				powerPlayTable.setVisibility(View.GONE);

			}

			// The guard is cleared before the refresh and rate steps below, so a tab click can
			// render again right away.
			rendering = false;

			// A pending pull-to-refresh gesture ends here on success.
			if (refreshing) {
				refreshing = false;
				refreshLayout.onRefreshComplete();
			}

			HashMap<String, Integer> rates = SettingsManager.refreshRates;
			if(rates != null) {
				// Refresh rates are given in seconds; a "scorecard" rate of 15 gives a delay of
				// 15000 ms, and a rate of zero or less keeps the current delay.
				if(rates.get("scorecard") > 0) {
					autoRefreshDelay = SettingsManager.refreshRates.get("scorecard") * 1000; // interval is in seconds, convert it to ms
				}
			}

			String matchState = NetworkUtils.normalizeStatus(match.getState());
			// A completed match stops auto-refresh with -1 and has the options menu prepared
			// again. In preview the current delay doubles, so 30000 ms becomes 60000 ms.
			if (matchState.equals("complete")) {
				autoRefreshDelay = -1;
				invalidateOptionsMenu();
			} else if(matchState.equals("preview")) {
				autoRefreshDelay *= 2;
			}

			((LinearLayout)findViewById(R.id.promotion_srd)).setVisibility(View.GONE);

			// Set only at the end of a full render, so the throttles in onCreate and
			// onMenuItemSelected count from the last shown scorecard.
			lastRefreshTime = System.currentTimeMillis();
		}catch (Exception e) {
			e.printStackTrace();
			// A failed render clears the guard too, so a later render can start.
			rendering = false;
			Toast.makeText(this, "Please try again after some time!", Toast.LENGTH_LONG).show();
		}
	} // end: renderInnings

	/**
	 * Builds the status line as title, then " - ", then status text, with the separator only when
	 * both are non-empty; matchStatus is used only when neither title nor status text has content,
	 * and all empty or null inputs give an empty builder.
	 */
	public StringBuilder buildStatusText(String statusText, String title,
										  String matchStatus) {

		StringBuilder builder = new StringBuilder();
		if (title != null && title.length() > 0) {
			builder.append(title);
		}
		if (statusText != null && statusText.length() > 0 && title != null && title.length() > 0) {
			builder.append(" - ");
		}
		if (statusText != null && statusText.length() > 0) {
			builder.append(statusText);
		}
		if (builder.length() == 0 && matchStatus != null
				&& matchStatus.length() > 0) {
			builder.append(matchStatus);
		}
		return builder;
	}

	/**
	 * Percentages of screenWidth for the six batting columns: name, runs(balls), 4s, 6s, strike
	 * rate and an empty spacer. They add up to 98.
	 */
	public static int[] batColumnWeights = { 48, 19, 8, 7, 15, 1 };

	/**
	 * Percentages for the seven bowling columns, from name through economy and a spacer; they add
	 * up to 99.
	 */
	public static int[] bowlColumnWeights = { 49, 12, 8, 10, 8, 11, 1 };

	/**
	 * Percentages for the fall-of-wicket columns: score, player, over and spacer, adding up to
	 * 100.
	 */
	public static int[] fowColumnWeights = { 20, 58, 20, 2 };

	/**
	 * Adds a tracking WebView only when in-house analytics is enabled. The URL carries the page
	 * name, appVersion as appver and deviceId as device_id. The resource id must name a
	 * LinearLayout.
	 */
	public final void addAnalyticsView(final Context context, String pname,
								  int resource) {
		if (SettingsManager.inhouseAnalyticsEnabled) {
			LinearLayout lo = (LinearLayout) findViewById(resource);
			String pagename = pname;
			String inhouseAnalytics = SettingsManager.inhouseTracker
					+ "&page=" + pagename + "&appver=" + MatchFeedLoader.appVersion
					+ "&device_id=" + MatchFeedLoader.deviceId;

			// Each call adds a new WebView to the layout, with JavaScript on and the feed loader's
			// user agent.
			WebView webview = new WebView(context);
			webview.loadUrl(inhouseAnalytics);
			webview.setHorizontalScrollBarEnabled(false);
			webview.setVerticalScrollBarEnabled(false);
			WebSettings setting = webview.getSettings();
			setting.setJavaScriptEnabled(true);
			setting.setUserAgentString(MatchFeedLoader.userAgent);
			lo.addView(webview);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
								 Intent results) {
		super.onActivityResult(requestCode, resultCode, results);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The handler for delayed refresh messages.
	 */
	public Handler handler = new Handler() {
		// Dispatch is overridden directly, so once destroyed is set no message reaches any
		// handling. Message 1 re-renders from the cache through onSuccess. Message 3 drops any
		// other queued 3s before a forced reload, so at most one timed reload is pending.
		public void dispatchMessage(Message msg) {
			if (!destroyed) {
				switch (msg.what) {
					case 1: {
						onSuccess("scorecard");
						break;
					}
					case 3: {
						handler.removeMessages(3);

						loadData(true);
						break;
					}
				}
				super.dispatchMessage(msg);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, which is why these calls come
		// first.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		requestWindowFeature(Window.FEATURE_PROGRESS);

		actionBar = getActionBar();
		actionBar.setTitle("");

		setContentView(R.layout.scorecard);

		screenWidth = ALGNSplashScreen.screenWidth;

		// The extras must exist. A MATCH_ID of -1 leaves matchUrl unset; otherwise "feed/live" and
		// "feed/live/" both become "feed/live/123" for id 123.
		if (getIntent().getExtras().getInt("MATCH_ID") != -1) {
			this.matchUrl = getIntent().getExtras().getString("MATCH_URL");
			if(matchUrl.charAt(matchUrl.length() - 1) != '/') {
				matchUrl = matchUrl + "/";
			}
			matchUrl = matchUrl + getIntent().getExtras().getInt("MATCH_ID");
			this.matchId = getIntent().getExtras().getInt("MATCH_ID");
		}
		// With a cached match the scorecard path is known at once; without one, scorecardPath
		// stays unset until onSuccess handles the "livematch" response.
		matchInfo = MatchParser.findMatch(matchUrl);


		if(matchInfo != null) {
			scorecardPath = "/" + matchInfo.apiPaths.get("scorecard");
		} else {
			seriesType = 1;
		}

		// Only a 90-degree rotation turns on fullscreen here.
		if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}

		// Each tab renders its innings with forceLoad false, so tab n selects index n - 1.
		findViewById(R.id.scorecard_inning_1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				renderInnings(1, false);
			}
		});
		View inning2 = findViewById(R.id.scorecard_inning_2);
		inning2.setClickable(true);
		inning2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				renderInnings(2, false);
			}
		});

		findViewById(R.id.scorecard_inning_3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				renderInnings(3, false);
			}
		});

		findViewById(R.id.scorecard_inning_4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				renderInnings(4, false);
			}
		});

		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scorecard_scrollview);
		refreshLayout.setOnRefreshListener(new RefreshableView.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(RefreshableView<ScrollView> view) {
				// A second pull while one is pending does nothing. With minRefreshSeconds at 60
				// and the last render 40 s ago, 40 < 60, so the spinner is stopped and no load
				// starts.
				if(!refreshing) {
					refreshing = true;

					long currentTime = System.currentTimeMillis();
					long timeDiff = (currentTime - lastRefreshTime) / 1000;

					if(timeDiff < minRefreshSeconds) {
						refreshing = false;
						refreshLayout.onRefreshComplete();

						setProgressBarIndeterminateVisibility(false);
						return;
					}

					loadData(true); // hard load
				}
			}
		});

		try{
			// If the rates map is missing or has no such key, the exception is swallowed and the
			// throttle stays at 0 seconds.
			minRefreshSeconds = SettingsManager.refreshRates.get("pull_to_refresh_disable");
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);

		getMenuInflater().inflate(R.menu.action_scorecard, menu);
		// Kept in optionsMenu; the completed-match branch of renderInnings has the menu prepared
		// again through invalidateOptionsMenu.
		optionsMenu = menu;

		return true;
	}

	@Override
	public void onDestroy() {
		// Set first so that handler messages already queued become no-ops.
		destroyed = true;
		if(dialog != null) {
			dialog.dismiss();
		}

		MatchFeedLoader.releaseView(findViewById(R.id.scorecard_main_layout));
		System.gc();

		super.onDestroy();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			// This check is strict while pull-to-refresh is not: with a 30-second limit and
			// exactly 30 s elapsed, a pull reloads but this item returns false.
			case R.id.subRefresh:
				long currentTime = System.currentTimeMillis();
				long timeDiff = (currentTime - lastRefreshTime) / 1000;
				if(timeDiff > minRefreshSeconds) {
					loadData(true);
				} else {
					return false;
				}
				return true;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public void onPause() {
		// Removing message 3 stops the auto-refresh loop while paused; onResume starts it again
		// through loadData.
		handler.removeMessages(3);
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		MenuItem refreshItem = menu.findItem(R.id.subRefresh);
		// Runs again after invalidateOptionsMenu and puts the refresh item in the action bar when
		// there is room.
		refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// Restoring runs before onResume, so the loadData there sees firstLoad false and renders
		// the saved tab instead of the last innings.
		this.currentTab = savedInstanceState.getInt("miCurrentTab");

		firstLoad = false;

		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		ForegroundDetector.getInstance().addListener(this);

		try {
			loadData(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The key must match the one read in onRestoreInstanceState.
		outState.putInt("miCurrentTab", currentTab);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		// Runs after onCreate and before onResume, so renders use the width of the current
		// display.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		this.screenWidth = size.x;
		super.onStart();
	}

	@Override
	public void onStop() {
		if(dialog != null) {
			dialog.dismiss();
		}

		super.onStop();
	}

	/**
	 * Gets the refreshable view on a background thread and returns null; it has no step after the
	 * background work.
	 */
	public class RefreshTask extends AsyncTask<Void,Void,Void> {
		@Override
		public Void doInBackground(Void... unused) {
			ScrollView scrollView = refreshLayout.getRefreshableView();
			return null;
		}
	}

	@Override
	public void onSuccess(String tag) {
		// The match response only fills matchInfo and scorecardPath and requests the scorecard;
		// rendering waits for that second response.
		if(tag.equals("livematch")) {
			matchInfo = MatchParser.findMatch(matchUrl);
			scorecardPath = "/" + matchInfo.apiPaths.get("scorecard");

			new ScorecardLoader().load(matchUrl + scorecardPath, "scorecard", this, seriesType);

			return;
		} else if (tag.equalsIgnoreCase("add_rotation")) {
			return;
		}
		// Any other tag, including the "scorecard" response and handler message 1, re-reads the
		// cache, clears loading and renders.
		inningsInfo = ScorecardLoader.findCached(matchUrl + scorecardPath);
		loading = false;
		setProgressBarIndeterminateVisibility(false);
		if (firstLoad) {
			renderInnings(1, true);
		} else {
			renderInnings(currentTab + 1, false);
		}
		String pagename = "scorecard";

		// The analytics view is added only in portrait (rotation 0), and any failure there is
		// ignored.
		if (this.getWindowManager().getDefaultDisplay().getRotation() != Surface.ROTATION_0 ) {
			pagename = getResources().getString(R.string.scorecard_landscape);
		} else {
			try{
				addAnalyticsView(this.getApplicationContext(), getResources().getString(R.string.scorecard), R.id.scorecard_nielsen);
			} catch (Exception e) {
			}
		}
		try {
			if (matchInfo != null) {
				if (matchInfo.summary.matchId > 0) {
					pagename.concat("-" + matchInfo.summary.matchId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After the first success, renders keep the user's tab instead of jumping to the last
		// innings.
		firstLoad = false;
		handler.removeMessages(3);

		// The next reload is scheduled only when the "auto_refresh" preference (default true) is
		// on and the match is not complete; a delay of 30000 ms gives loadData(true) 30 s later.
		if(PrefsHelper.getBoolean(this, "auto_refresh", true) && autoRefreshDelay >= 0) {
			handler.sendEmptyMessageDelayed(3, autoRefreshDelay);
		}
	}

	@Override
	public void onBackground() {
	}

	@Override
	public void onForeground() {
	}

	@Override
	public void onError(String error) {
		// Clears the guard set in loadData, so a later refresh can load again.
		loading = false;
		Toast.makeText(this, "Please try again after some time!", Toast.LENGTH_LONG).show();
		// Ends a pending pull-to-refresh spinner. This path posts no message 3, so no timed reload
		// is scheduled from here.
		if(refreshLayout != null) {
			refreshing = false;
			refreshLayout.onRefreshComplete();
		}
		setProgressBarIndeterminateVisibility(false);
	}
}
