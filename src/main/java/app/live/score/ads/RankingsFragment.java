/*
 * Shows cricket rankings in a table built in code, switched by a format tab (Test, ODI, T20) and a
 * category spinner (teams, batsmen, bowlers, all-rounders). The lifecycle sets things up in order:
 * onAttach stores the host activity as context, onCreate picks the defaults and spinner labels,
 * onCreateView finds the views and starts a native ad load, and onActivityCreated wires the
 * spinner and requests the data. loadRankings hands a RankingParser to RequestSender with this
 * fragment as callback, and onSuccess then calls updateTabs, which calls populateTable.
 * populateTable reads static lists on RankingParser, so the table shows whatever those lists hold
 * when it runs. Labels follow the stored "language" preference: app string resources for English,
 * VernacularLoader otherwise.
 */
package app.live.score.ads;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;
import com.bralemex.live.score.playerinfo.ALGNPlayerInfoPage2;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.common.android.net.NetworkUtils;
import app.ads.SplashFragment;
import app.match.feed.RankingParser;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.cricket.model.PlayerRank;
import app.cricket.model.TeamRank;
import app.settings.SettingsManager;
import app.score.ui.PrefsHelper;
import app.score.ui.VernacularLoader;

import java.util.ArrayList;

/**
 * Acts as its own tab click listener and as the ResponseCallback for the rankings request. The
 * public fields below are state shared between the lifecycle methods, the listeners and the table
 * builder.
 */
public class RankingsFragment extends Fragment implements View.OnClickListener,
		ResponseCallback {

	public View rootView;
	public Handler handler;
	/**
	 * Set in onAttach from getActivity() and cast to Activity, ALGNMainActivity or
	 * AppCompatActivity throughout, so every method that uses it needs the fragment attached.
	 */
	public Context context;
	public TextView rankHeader;
	public TextView countryPlayerHeader;
	public TextView pointsCountryHeader;
	public TextView ratingHeader;
	public TableLayout rankingTable;
	/**
	 * Holds one of the strings from R.string.top_teams, top_batsmen, top_bowlers or
	 * top_all_rounders. populateTable compares it case-insensitively against those resources to
	 * pick a list, so any other value draws no player rows.
	 */
	public String selectedCategory = "";
	public Spinner rankingSpinner;
	public ArrayAdapter spinnerAdapter;
	public TextView testTab;
	public TextView t20Tab;
	public TextView odiTab;
	/**
	 * Passed to the parser as its requestKey; onSuccess redraws the table only when the string it
	 * receives equals this value, ignoring case.
	 */
	public String requestType="rankings";
	/**
	 * TEST, ODI or T20, set to TEST in onCreate and changed by onClick. Any other value leaves the
	 * tab backgrounds unchanged in updateTabs, and populateTable draws nothing for it.
	 */
	public String selectedFormat="";
	
	public LinearLayout adContainer;
	/**
	 * Created in onCreateView and destroyed in onDestroyView, so it lives exactly as long as the
	 * view hierarchy.
	 */
	public NativeAd nativeAd;
	public NativeAdLayout nativeAdLayout;
	public UnifiedNativeAd adMobNativeAd;
	/**
	 * Spinner labels, with position i lining up with spinnerKeys[i] and with the position mapping
	 * in onItemSelected. onCreate always replaces this array before onActivityCreated hands it to
	 * the adapter.
	 */
	public String[] spinnerItems = new String[] { "Teams", "Batsmen", "Bowlers",
			"Allrounders" };

	/**
	 * Translation keys in the same order as spinnerItems. On the non-English path, onCreate maps
	 * each one through VernacularLoader.translate into a new four-element array.
	 */
	public String[] spinnerKeys = new String[] { "top_teams", "top_batsman",
			"top_bowlers", "top_allrounder" };
	
	/**
	 * Logging tag built from ALGNSplashScreen's simple name, not from this class.
	 */
	public final String tag = ALGNSplashScreen.class.getSimpleName();

	/**
	 * Sends a GET to SettingsManager.rankingsUrl only when the device is online, load is true and
	 * the URL is non-blank. When offline it posts a no_connection message through handler whatever
	 * load is. If online with load false, or the URL is blank, it does nothing and shows no
	 * progress indicator.
	 */
	public void loadRankings(final boolean load) {

		if (!NetworkUtils.isNetworkAvailable(context)) {
			NetworkUtils.showMessage(context, "no_connection", handler);
		} else if (load) {

			if ((SettingsManager.rankingsUrl != null && SettingsManager.rankingsUrl
					.trim().length() > 0)){
				((Activity) context).setProgressBarIndeterminateVisibility(true);
				// callback is set to this fragment so the parser can report to onSuccess or
				// onError. All fields are assigned before send, so they are in place before any
				// response can arrive; startTime records when the request began.
				RankingParser parser = new RankingParser();
				parser.callback = this;
				parser.requestKey = requestType;
				parser.startTime = System.currentTimeMillis();
				RequestSender.send(SettingsManager.rankingsUrl, parser.responseListener,
						parser.errorListener, Request.Method.GET);
			}
		}

	}

	/**
	 * Re-applies the tab backgrounds from selectedFormat and redraws the table for the current
	 * format and category. It runs after a successful load and on every spinner selection. The tab
	 * click listeners are registered here, so the tabs do not respond until this has run once.
	 */
	public void updateTabs() {

		testTab.setOnClickListener(this);
		odiTab.setOnClickListener(this);
		t20Tab.setOnClickListener(this);
		// The chosen tab gets tab_fixtures and the other two get tab_unselected. The comparison
		// ignores case, so "test" and "TEST" pick the same tab.
		if (selectedFormat.equalsIgnoreCase("TEST")) {
			testTab.setBackgroundResource(R.drawable.tab_fixtures);
			odiTab.setBackgroundResource(R.drawable.tab_unselected);
			t20Tab.setBackgroundResource(R.drawable.tab_unselected);

		} else if (selectedFormat.equalsIgnoreCase("ODI")) {
			odiTab.setBackgroundResource(R.drawable.tab_fixtures);
			testTab.setBackgroundResource(R.drawable.tab_unselected);
			t20Tab.setBackgroundResource(R.drawable.tab_unselected);
		} else if (selectedFormat.equalsIgnoreCase("T20")) {
			t20Tab.setBackgroundResource(R.drawable.tab_fixtures);
			testTab.setBackgroundResource(R.drawable.tab_unselected);
			odiTab.setBackgroundResource(R.drawable.tab_unselected);
		}

		populateTable(selectedFormat, selectedCategory);
	}
	/**
	 * Clears the table and rebuilds it from the RankingParser list chosen by format and category.
	 * Each row gets a weight sum of 8 and is added to the table before its cells are filled. If
	 * the chosen list is null, the method returns after the clear, leaving an empty table and the
	 * progress indicator as it was.
	 */
	public final void populateTable(String format, String category) {
		rankingTable.removeAllViews();
		// One LayoutParams instance is shared by every row, so the bottom margin set below applies
		// to all rows. It is built as TableLayout.LayoutParams because the rows are children of a
		// TableLayout.
		LinearLayout.LayoutParams params = new android.widget.TableLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Only the teams category takes this branch. Every other category string, including an
		// unrecognised one, goes to the player branch.
		if (category.equalsIgnoreCase(getResources().getString(
				R.string.top_teams))) {
			// In team mode the three headers read Country, Points and Rating. The player branch
			// relabels the same views as Player, Country and Points.
			setHeaderText("Country", "country", countryPlayerHeader);
			setHeaderText("Points", "points", pointsCountryHeader);
			setHeaderText("Rating", "rating", ratingHeader);
			ArrayList<TeamRank> rankings = null;
			if (format.equalsIgnoreCase("TEST")) {
				rankings = RankingParser.testTeams;
			} else if (format.equalsIgnoreCase("ODI")) {
				rankings = RankingParser.odiTeams;
			} else if (format.equalsIgnoreCase("T20")) {
				rankings = RankingParser.t20Teams;
			}
			if (rankings == null) {
				return; // failure
			}
			// Bottom margin in pixels is 2 at density 1.5 or above and 1 below that; for example,
			// density 3.0 gives 2 and density 1.0 gives 1.
			if (ALGNSplashScreen.screenDensity >= 1.5f) {
				params.setMargins(0, 0, 0, 2);
			} else
				params.setMargins(0, 0, 0, 1);

			// Both params objects are shared across all rows. The rank and rating cells use weight
			// 2.2, points uses 2 and the name block uses 1.5, so the weights add to 7.9 against
			// the row's weight sum of 8.
			TableRow.LayoutParams teamNamecolMargins = new TableRow.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.2f);
			teamNamecolMargins.gravity = Gravity.CENTER_VERTICAL;

			TableRow.LayoutParams matchesPlayedcolMargins = new TableRow.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2f);
			matchesPlayedcolMargins.gravity = Gravity.CENTER_VERTICAL;

			TeamRank rankLineObject = null;
			// Rows appear in list order. An empty list gives an empty table and still reaches the
			// line that clears the progress indicator.
			for (int i = 0; i < rankings.size(); i++) {
				rankLineObject = rankings.get(i);

				TableRow row = new TableRow(context);
				row.setLayoutParams(params);
				row.setWeightSum(8.0f);
				rankingTable.addView(row);

				TextView teamRank = new TextView(context);
				teamRank.setTextColor(Color.BLACK);
				teamRank.setTypeface(Typeface.DEFAULT_BOLD);

				// Rank text size in sp scales with density: 3.0 gives 21, 2.0 gives 20, 1.5 gives
				// 15, and densities below 1.5 fall to the last branch, so 1.0 gives 22.
				if (ALGNSplashScreen.screenDensity > 2.0f)
					teamRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 7.0));
				else if (ALGNSplashScreen.screenDensity <= 2.0f
						&& ALGNSplashScreen.screenDensity >= 1.5f)
					teamRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 10.0));
				else if (!(ALGNSplashScreen.screenDensity > 1.5f)
						&& !(ALGNSplashScreen.screenDensity < 1.5f))
					teamRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 16.0));
				else
					teamRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 22.0));

				teamRank.setText(rankLineObject.rank);
				teamRank.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);

				teamNamecolMargins.gravity = Gravity.CENTER_VERTICAL;
				teamRank.setLayoutParams(teamNamecolMargins);
				row.addView(teamRank);

				// The team name and match count sit in a vertical LinearLayout inside a padded
				// container, so the two lines form one cell of weight 1.5. Vertical padding is 10
				// px per density unit, giving 30 px at density 3.0.
				LinearLayout forFlagAndNameContainer = new LinearLayout(context);

				forFlagAndNameContainer.setPadding(0,
						(int) (10.0 * ALGNSplashScreen.screenDensity),
						0,
						(int) (10.0 * ALGNSplashScreen.screenDensity));

				// Unlike the shared rank and points params, each row creates its own params for
				// the name block.
				android.widget.TableRow.LayoutParams forFlagAndNameContainerLayout = new TableRow.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
						1.5f);
				forFlagAndNameContainerLayout.setMargins(0, 0, 0, 0);
				forFlagAndNameContainer
						.setLayoutParams(forFlagAndNameContainerLayout);

				LinearLayout textViewContainer = new LinearLayout(context);
				textViewContainer.setPadding((int) (10.0 * ALGNSplashScreen.screenDensity), 0, 0, 0);

				textViewContainer.setOrientation(LinearLayout.VERTICAL);

				TextView teamNameTextView = new TextView(context);
				teamNameTextView.setText(rankLineObject.teamName);
				// Team name sizes use the same density bands as the rank: 3.0 gives 15, 2.0 gives
				// 16, 1.5 gives 12 and 1.0 gives 14.
				if (ALGNSplashScreen.screenDensity > 2.0f)
					teamNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 5.0));
				else if (ALGNSplashScreen.screenDensity <= 2.0f
						&& ALGNSplashScreen.screenDensity >= 1.5f)
					teamNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 8.0));
				else if (!(ALGNSplashScreen.screenDensity > 1.5f)
						&& !(ALGNSplashScreen.screenDensity < 1.5f))
					teamNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 11.0));
				else
					teamNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 14.0));
				teamNameTextView.setTypeface(Typeface.DEFAULT_BOLD);
				teamNameTextView.setTextColor(Color.BLACK);

				TextView matchescountTv = new TextView(context);

				// The language preference is read once per row. Only a non-blank value that
				// lowercases to exactly "english" uses the R.string.matches resource; a missing or
				// different value goes through VernacularLoader.
				String language = PrefsHelper.getString(getActivity(), "language", null);
				if (language != null && language.trim().length() > 0
						&& language.toLowerCase().contentEquals("english")) {
					matchescountTv.setText(getString(R.string.matches)
							+ ": " + rankLineObject.matchesCount);
				} else {
					matchescountTv.setText(VernacularLoader
							.translate("matches")
							+ ": "
							+ rankLineObject.matchesCount);
				}

				matchescountTv.setTextColor(Color.BLACK);
				teamNameTextView.setTextColor(Color.BLACK);

				textViewContainer.addView(teamNameTextView);
				textViewContainer.addView(matchescountTv);

				forFlagAndNameContainer.addView(textViewContainer);

				row.addView(forFlagAndNameContainer);

				TextView teamPoints = new TextView(context);
				teamPoints.setTextColor(Color.BLACK);
				teamPoints.setText(rankLineObject.points);
				teamPoints.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);

				teamPoints.setLayoutParams(matchesPlayedcolMargins);
				row.addView(teamPoints);

				TextView teamRating = new TextView(context);
				teamRating.setTextColor(Color.BLACK);
				teamRating.setText(rankLineObject.rating);
				teamRating.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);

				// Rating reuses the rank cell's params, so it gets the same 2.2 weight and
				// vertical centring.
				teamRating.setLayoutParams(teamNamecolMargins);
				row.addView(teamRating);

			}
			((Activity) context).setProgressBarIndeterminateVisibility(false);
		} else {
			// Player rows hold four cells: rank, a details block, country and rating. Their
			// weights are 2.2, 1.5, 2.2 and 2.2, which add to 8.1 against the row's weight sum of
			// 8.
			TableRow.LayoutParams playerNamecolMargins = new TableRow.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.2f);
			playerNamecolMargins.gravity = Gravity.CENTER_VERTICAL;
			TableRow.LayoutParams remaingcolMargins = new TableRow.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f);
			remaingcolMargins.gravity = Gravity.CENTER_VERTICAL;
			// The headers change roles here: the second column becomes Player, the third Country
			// and the fourth Points, and the first two are centred like the cells below them.
			setHeaderText("Player", "player", countryPlayerHeader);
			countryPlayerHeader.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);

			setHeaderText("Country", "country", pointsCountryHeader);
			pointsCountryHeader.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);

			setHeaderText("Points", "points", ratingHeader);
			// The Test, ODI and T20 branches are line-for-line the same apart from the lists they
			// read, so any change to the player row layout has to be made in all three.
			if (format.equalsIgnoreCase("TEST")) {
				ArrayList<PlayerRank> rankings = null;
				// If the category matches none of the three resources, rankings stays null and the
				// method returns with the table already cleared.
				if (category.equalsIgnoreCase(getResources().getString(R.string.top_all_rounders)))
					{rankings = RankingParser.testAllrounders;}
				else if (category.equalsIgnoreCase(getResources().getString(R.string.top_batsmen)))
					{rankings = RankingParser.testBatters;}
				else if (category.equalsIgnoreCase(getResources().getString(R.string.top_bowlers)))
					{rankings = RankingParser.testBowlers;}
				if (rankings == null)
					{return;} // failure
				
				if (ALGNSplashScreen.screenDensity < 1.5f)
					{params.setMargins(0, 0, 0, 1);}
				else
					{params.setMargins(0, 0, 0, 2);}
				for (int i = 0; i < rankings.size(); i++) {
					
					// Declared final so each row's click listener captures its own entry. A tap
					// opens ALGNPlayerInfoPage2 with that player's playerId under the player_id
					// extra.
					final PlayerRank player = rankings.get(i);
					
					TableRow row = new TableRow(context);
					row.setLayoutParams(params);
					row.setWeightSum(8.0f);
					row.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Intent playerIntent = new Intent(context,
									ALGNPlayerInfoPage2.class);
							playerIntent.putExtra("player_id", player.playerId);
							startActivity(playerIntent);

						}

					});

					// The row joins the table before its cells exist. Cells added afterwards still
					// show, because the row is already a live child of the table.
					rankingTable.addView(row);

					TextView playerRank = new TextView(context);
					playerRank.setTextColor(Color.BLACK);
					playerRank.setTypeface(Typeface.DEFAULT_BOLD);

					// Player rank size is density times 7 above 2.0 (21 at 3.0), times 10 from 1.5
					// to 2.0 (20 at 2.0, 15 at 1.5), and times 22 below 1.5.
					if (ALGNSplashScreen.screenDensity <= 2.0f) {
						if (ALGNSplashScreen.screenDensity > 2.0f)
							playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 7.0));
						else if (ALGNSplashScreen.screenDensity >= 1.5f)
							playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 10.0));
						else playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 22.0));
					} else
						playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 7.0));
					
					playerRank.setText(player.rank);
					playerRank.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					// playerNamecolMargins is one object shared by every cell that uses it, in
					// every row. Setting its gravity here affects all of those cells, not only
					// this rank.
					playerNamecolMargins.gravity = Gravity.CENTER_VERTICAL;
					playerRank.setLayoutParams(playerNamecolMargins);

					row.addView(playerRank);

					LinearLayout forPlayerDetailsContainer = new LinearLayout(
							context);
					forPlayerDetailsContainer.setPadding(0, (int) (10.0
							* ALGNSplashScreen.screenDensity), 0,
							(int) (10.0 * ALGNSplashScreen.screenDensity));

					android.widget.TableRow.LayoutParams forPlayerDetailsContainerLayout = new TableRow.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f);

					forPlayerDetailsContainerLayout.setMargins(0, 0, 0, 0);
					forPlayerDetailsContainer
							.setLayoutParams(forPlayerDetailsContainerLayout);

					LinearLayout playerDetailsTextViewContainer = new LinearLayout(
							context);
					playerDetailsTextViewContainer.setOrientation(LinearLayout.VERTICAL);
					playerDetailsTextViewContainer.setPadding((int) (10.0 * ALGNSplashScreen.screenDensity), 0, 0, 0);

					TextView playerNameTextView = new TextView(context);
					playerNameTextView.setTextColor(Color.BLACK);
					// Name and country columns are limited to 30% of the screen width
					int width = ((Activity) context).getWindowManager()
							.getDefaultDisplay().getWidth();
					// On a 1080 px wide display, maxwidth is 1080 * 30 / 100 = 324 px. The
					// multiplication comes first so integer division does not truncate 30/100 to
					// zero.
					int maxwidth = (width * 30) / 100;
					playerNameTextView.setMaxWidth(maxwidth);
					playerNameTextView.setText(player.name);

					if (ALGNSplashScreen.screenDensity <= 2.0f) {
						if (ALGNSplashScreen.screenDensity > 2.0f)
							playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 5.0));
						else if (ALGNSplashScreen.screenDensity >= 1.5f)
							playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 8.0));
						else playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 14.0));
					} else
						playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 5.0));

					playerNameTextView.setTypeface(Typeface.DEFAULT_BOLD);

					playerNameTextView.setTextColor(Color.BLACK);

					playerDetailsTextViewContainer
							.addView(playerNameTextView);

					// The average line is added only for a non-null, non-empty value, so a
					// player's details cell shows either one line or two.
					String average = player.average;
					if (average != null && average.length() > 0) {

						TextView averageTextView = new TextView(context);
						averageTextView.setTextColor(Color.BLACK);
						// Same language rule as the team rows: a stored "english" uses
						// R.string.average, and anything else, including no value, uses the
						// translated "average" key.
						String language = PrefsHelper.getString(getActivity(), "language", null);
						if (language != null && language.trim().length() > 0
								&& language.toLowerCase().contentEquals("english")) {
							averageTextView
									.setText(getString(R.string.average)
											+ ": " + player.average);
						} else {
							averageTextView
									.setText(VernacularLoader
											.translate("average")
											+ ": " + player.average);
						}
						playerDetailsTextViewContainer
								.addView(averageTextView);
					}
					forPlayerDetailsContainer
							.addView(playerDetailsTextViewContainer);

					row.addView(forPlayerDetailsContainer);

					TextView playerCountry = new TextView(context);
					playerCountry.setTextColor(Color.BLACK);
					playerCountry.setMaxWidth(maxwidth);
					playerCountry.setText(player.teamName);

					// Country size is set in two steps, and the second can overwrite the first.
					// Density 2.0 gets 16 then 22, density 1.5 gets 12 then 21, density 1.0 gets
					// 14, and above 2.0 it is density times 5, so 15 at 3.0.
					if (ALGNSplashScreen.screenDensity <= 2.0f) {
						if (ALGNSplashScreen.screenDensity >= 1.5f)
							playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity * 8.0));
						if (ALGNSplashScreen.screenDensity > 1.5f) {
							if (ALGNSplashScreen.screenDensity >= 1.0f)
								playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity * 11.0));
						} else
							playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity * 14.0));
					} else
						playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity * 5.0));

					playerCountry.setGravity(Gravity.CENTER_VERTICAL
							| Gravity.CENTER_HORIZONTAL);
					remaingcolMargins.gravity = Gravity.CENTER_VERTICAL;
					// The country cell uses playerNamecolMargins, giving it the same weight 2.2 as
					// the rank and rating cells.
					playerCountry.setLayoutParams(playerNamecolMargins);
					row.addView(playerCountry);

					TextView playerRating = new TextView(context);
					playerRating.setTextColor(Color.BLACK);
					playerRating.setText(player.rating);
					playerRating.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					playerNamecolMargins.gravity = Gravity.CENTER_VERTICAL;
					playerRating.setLayoutParams(playerNamecolMargins);
					row.addView(playerRating);

				}
				((Activity) context).setProgressBarIndeterminateVisibility(false);
			} else if (format.equalsIgnoreCase("ODI")) {
				// Reads the ODI lists from RankingParser; the row construction below matches the
				// Test branch, including the text sizes and the 30% width cap.
				ArrayList<PlayerRank> rankings = null;
				if (category.equalsIgnoreCase(getResources().getString(R.string.top_all_rounders)))
					{rankings = RankingParser.odiAllrounders;}
				else if (category.equalsIgnoreCase(getResources().getString(R.string.top_batsmen)))
					{rankings = RankingParser.odiBatters;}
				else if (category.equalsIgnoreCase(getResources().getString(R.string.top_bowlers)))
					{rankings = RankingParser.odiBowlers;}
				if (rankings == null)
					{return;} // failure
				
				if (ALGNSplashScreen.screenDensity < 1.5f)
					{params.setMargins(0, 0, 0, 1);}
				else
					{params.setMargins(0, 0, 0, 2);}
				for (int i = 0; i < rankings.size(); i++) {
					final PlayerRank player = rankings.get(i);
					TableRow row = new TableRow(context);
					row.setLayoutParams(params);
					row.setWeightSum(8.0f);
					row.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							Intent playerIntent = new Intent(context,
									ALGNPlayerInfoPage2.class);
							playerIntent.putExtra("player_id", player.playerId);
							startActivity(playerIntent);

						}

					});

					rankingTable.addView(row);

					TextView playerRank = new TextView(context);
					playerRank.setTextColor(Color.BLACK);
					playerRank.setTypeface(Typeface.DEFAULT_BOLD);

					if (ALGNSplashScreen.screenDensity <= 2.0f) {
						if (ALGNSplashScreen.screenDensity > 2.0f)
							playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 7.0));
						else if (ALGNSplashScreen.screenDensity >= 1.5f)
							playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 10.0));
						else playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 22.0));
					} else
						playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity * 7.0));

					playerRank.setText(player.rank);
					playerRank.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					playerNamecolMargins.gravity = Gravity.CENTER_VERTICAL;
					playerRank.setLayoutParams(playerNamecolMargins);

					row.addView(playerRank);

					LinearLayout forPlayerDetailsContainer = new LinearLayout(
							context);
					forPlayerDetailsContainer.setPadding(0, (int) (10.0
							* ALGNSplashScreen.screenDensity), 0,
							(int) (10.0 * ALGNSplashScreen.screenDensity));

					android.widget.TableRow.LayoutParams forPlayerDetailsContainerLayout = new TableRow.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f);

					forPlayerDetailsContainerLayout.setMargins(0, 0, 0, 0);
					forPlayerDetailsContainer
							.setLayoutParams(forPlayerDetailsContainerLayout);

					LinearLayout playerDetailsTextViewContainer = new LinearLayout(
							context);
					playerDetailsTextViewContainer.setOrientation(LinearLayout.VERTICAL);
					playerDetailsTextViewContainer.setPadding((int) (10.0 * ALGNSplashScreen.screenDensity), 0, 0, 0);

					TextView playerNameTextView = new TextView(context);
					playerNameTextView.setTextColor(Color.BLACK);
					// Name and country columns are limited to 30% of the screen width
					int width = ((Activity) context).getWindowManager()
							.getDefaultDisplay().getWidth();
					int maxwidth = (width * 30) / 100;
					playerNameTextView.setMaxWidth(maxwidth);
					playerNameTextView.setText(player.name);

					if (ALGNSplashScreen.screenDensity <= 2.0f) {
						if (ALGNSplashScreen.screenDensity > 2.0f)
							playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 5.0));
						else if (ALGNSplashScreen.screenDensity >= 1.5f)
							playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 8.0));
						else playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 14.0));
					} else
						playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 5.0));

					playerNameTextView.setTypeface(Typeface.DEFAULT_BOLD);

					playerNameTextView.setTextColor(Color.BLACK);

					playerDetailsTextViewContainer
							.addView(playerNameTextView);

					String average = player.average;
					if (average != null && average.length() > 0) {

						TextView averageTextView = new TextView(context);
						averageTextView.setTextColor(Color.BLACK);
						String language = PrefsHelper.getString(getActivity(), "language", null);
						if (language != null && language.trim().length() > 0
								&& language.toLowerCase().contentEquals("english")) {
							averageTextView
									.setText(getString(R.string.average)
											+ ": " + player.average);
						} else {
							averageTextView
									.setText(VernacularLoader
											.translate("average")
											+ ": " + player.average);
						}
						playerDetailsTextViewContainer
								.addView(averageTextView);
					}
					forPlayerDetailsContainer
							.addView(playerDetailsTextViewContainer);

					row.addView(forPlayerDetailsContainer);

					TextView playerCountry = new TextView(context);
					playerCountry.setTextColor(Color.BLACK);
					playerCountry.setMaxWidth(maxwidth);
					playerCountry.setText(player.teamName);

					if (ALGNSplashScreen.screenDensity <= 2.0f) {
						if (ALGNSplashScreen.screenDensity >= 1.5f)
							playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity * 8.0));
						if (ALGNSplashScreen.screenDensity > 1.5f) {
							if (ALGNSplashScreen.screenDensity >= 1.0f)
								playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity * 11.0));
						} else
							playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity * 14.0));
					} else
						playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity * 5.0));

					playerCountry.setGravity(Gravity.CENTER_VERTICAL
							| Gravity.CENTER_HORIZONTAL);
					remaingcolMargins.gravity = Gravity.CENTER_VERTICAL;
					playerCountry.setLayoutParams(playerNamecolMargins);
					row.addView(playerCountry);

					TextView playerRating = new TextView(context);
					playerRating.setTextColor(Color.BLACK);
					playerRating.setText(player.rating);
					playerRating.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					playerNamecolMargins.gravity = Gravity.CENTER_VERTICAL;
					playerRating.setLayoutParams(playerNamecolMargins);
					row.addView(playerRating);

				}
				((Activity) context).setProgressBarIndeterminateVisibility(false);
			} else if (format.equalsIgnoreCase("T20")) {
				// Reads the T20 lists; the row construction below matches the Test and ODI
				// branches.
				ArrayList<PlayerRank> rankings = null;
				if (category.equalsIgnoreCase(getResources().getString(R.string.top_all_rounders)))
					{rankings =  RankingParser.t20Allrounders;}
				else if (category.equalsIgnoreCase(getResources().getString(R.string.top_batsmen)))
					{rankings = RankingParser.t20Batters;}
				else if (category.equalsIgnoreCase(getResources().getString(R.string.top_bowlers)))
					{rankings = RankingParser.t20Bowlers;}
				if (rankings == null)
					{return;} // failure
			
				if(ALGNSplashScreen.screenDensity<1.5f)
				{
					params.setMargins(0, 0, 0, 1);
				}
				else
					params.setMargins(0, 0, 0, 2);
				for(int i=0 ; i < rankings.size() ; i++)
				{
					final PlayerRank player=rankings.get(i);
					TableRow row = new TableRow(context);
					row.setLayoutParams(params);
					row.setWeightSum(8.0f);
					row.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{

							// Each tap starts a new activity through the fragment's startActivity,
							// carrying only the player id.
							Intent playerIntent = new Intent(context,ALGNPlayerInfoPage2.class);
							playerIntent.putExtra("player_id", player.playerId);
							startActivity(playerIntent);

						}

					});

					rankingTable.addView(row);
					
					TextView playerRank = new TextView(context);
					playerRank.setTextColor(Color.BLACK);
					playerRank.setTypeface(Typeface.DEFAULT_BOLD);
					
					if(ALGNSplashScreen.screenDensity<=2.0f)
					{
						if(ALGNSplashScreen.screenDensity>2.0f)
							playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity*7.0));
						else if (ALGNSplashScreen.screenDensity>=1.5f)
							playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity*10.0));
						else playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity*22.0));					}
					else
						playerRank.setTextSize((float) (ALGNSplashScreen.screenDensity*7.0));						
					playerRank.setText(player.rank);
					playerRank.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
					playerNamecolMargins.gravity = Gravity.CENTER_VERTICAL;
					playerRank.setLayoutParams(playerNamecolMargins);
					
					row.addView(playerRank);

					LinearLayout forPlayerDetailsContainer = new LinearLayout(context);
					forPlayerDetailsContainer.setPadding(0, (int) (10.0*(float)ALGNSplashScreen.screenDensity), 0, (int) (10.0*(float)ALGNSplashScreen.screenDensity));
	
					android.widget.TableRow.LayoutParams forPlayerDetailsContainerLayout = new TableRow.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.5f);
					
					forPlayerDetailsContainerLayout.setMargins(0, 0, 0, 0);
					forPlayerDetailsContainer
							.setLayoutParams(forPlayerDetailsContainerLayout);
		
					LinearLayout playerDetailsTextViewContainer = new LinearLayout(
							context);
					playerDetailsTextViewContainer.setOrientation(LinearLayout.VERTICAL);
					playerDetailsTextViewContainer.setPadding((int) (10.0*(float)ALGNSplashScreen.screenDensity), 0, 0, 0);
					TextView playerNameTextView = new TextView(context);
					playerNameTextView.setTextColor(Color.BLACK);
					// Name and country columns are limited to 30% of the screen width
					int width = ((Activity) context).getWindowManager()
							.getDefaultDisplay().getWidth();
					// Same 30% cap as the other branches: a 720 px display gives 720 * 30 / 100 =
					// 216 px.
					int maxwidth = (width*30)/100;
					playerNameTextView.setMaxWidth(maxwidth);
					playerNameTextView.setText(player.name);

					if (ALGNSplashScreen.screenDensity <= 2.0f) {
						if (ALGNSplashScreen.screenDensity > 2.0f)
							playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 5.0));
						else if (ALGNSplashScreen.screenDensity >= 1.5f)
							playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 8.0));
						else playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 14.0));
					} else
						playerNameTextView.setTextSize((float) (ALGNSplashScreen.screenDensity * 5.0));

					playerNameTextView.setTypeface(Typeface.DEFAULT_BOLD);

					playerNameTextView.setTextColor(Color.BLACK);

					playerDetailsTextViewContainer
							.addView(playerNameTextView);

					String average = player.average;
					if (average != null && average.length() > 0) {

						TextView averageTextView = new TextView(context);
						averageTextView.setTextColor(Color.BLACK);
						String language = PrefsHelper.getString(getActivity(), "language", null);
						if (language != null && language.trim().length() > 0
								&& language.toLowerCase().contentEquals("english")) {
							averageTextView
									.setText(getString(R.string.average)
											+ ": " + player.average);
						} else {
							averageTextView
									.setText(VernacularLoader
											.translate("average")
											+ ": " + player.average);
						}
						playerDetailsTextViewContainer
								.addView(averageTextView);
					}
					forPlayerDetailsContainer
							.addView(playerDetailsTextViewContainer);

					row.addView(forPlayerDetailsContainer);
					
					TextView playerCountry = new TextView(context);
					playerCountry.setTextColor(Color.BLACK);
					playerCountry.setMaxWidth(maxwidth);
					playerCountry.setText(player.teamName);
					
					if(ALGNSplashScreen.screenDensity<=2.0f)
					{
						if (ALGNSplashScreen.screenDensity>=1.5f)
							playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity*8.0));
						if (ALGNSplashScreen.screenDensity>1.5f)
						{
							if (ALGNSplashScreen.screenDensity>=1.0f)
								playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity*11.0));
						}
						else
							playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity*14.0));
					}
					else
						playerCountry.setTextSize((float) (ALGNSplashScreen.screenDensity*5.0));
					
					playerCountry.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
					remaingcolMargins.gravity = Gravity.CENTER_VERTICAL;
					playerCountry.setLayoutParams(playerNamecolMargins);
					row.addView(playerCountry);
					
					TextView playerRating = new TextView(context);
					playerRating.setTextColor(Color.BLACK);
					playerRating.setText(player.rating);
					playerRating.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
					playerNamecolMargins.gravity = Gravity.CENTER_VERTICAL;				
					playerRating.setLayoutParams(playerNamecolMargins);
					row.addView(playerRating);
					
				}
				((Activity) context).setProgressBarIndeterminateVisibility(false);
			}

		}
	}
	/**
	 * Both branches go through VernacularLoader.translate. A stored "english" preference picks the
	 * first key, lang1, and any other or missing preference picks lang2. For example, ("Points",
	 * "points") translates "Points" when the preference is English and "points" otherwise.
	 */
	public void setHeaderText(String lang1, String lang2, TextView textview) {
		String language = PrefsHelper.getString(getActivity(), "language", null);
		if (language != null && language.trim().length() > 0
				&& language.toLowerCase().contentEquals("english")) {
			textview.setText(VernacularLoader.translate(lang1));
		} else {
			textview.setText(VernacularLoader.translate(lang2));
		}
	}
	/**
	 * Reached when the request fails. It shows a short toast and clears the activity's progress
	 * indicator, leaving the current table as it was.
	 */
	@Override
	public void onError(String errorKey) {
		Toast.makeText(context, "Could not communicate with server.", Toast.LENGTH_SHORT).show();
		((Activity) context).setProgressBarIndeterminateVisibility(false);
	}

	/**
	 * A data value equal to requestType ("rankings") redraws the current tab and category, then
	 * calls onNoOp on the host, which must be an ALGNMainActivity. Any other value stops the
	 * progress indicator and shows a toast. data must be non-null, since equalsIgnoreCase is
	 * called on it.
	 */
	@Override
	public void onSuccess(String data) {
		if (data.equalsIgnoreCase(requestType)) {
			updateTabs();
			((ALGNMainActivity) context).onNoOp();
		}
		else {
			((Activity) context).setProgressBarIndeterminateVisibility(false);
			Toast.makeText(context, "Oops! Could not communicate with Cricbuzz Servers.", Toast.LENGTH_SHORT).show();
		}		
	}
	/**
	 * Runs after onCreateView, so the spinner and tabs already exist. It creates the handler used
	 * by loadRankings, builds the adapter from the labels chosen in onCreate, attaches the
	 * selection listener before the adapter, and requests the data last.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		handler = new RankingsMessageHandler(this);

		spinnerAdapter = new ArrayAdapter(context, R.layout.spinnerview, spinnerItems);

		spinnerAdapter.setDropDownViewResource(R.layout.spinneritem);
		// Positions map to categories in spinnerItems order: 0 teams, 1 batsmen, 2 bowlers, and 3
		// or any higher position all-rounders. Each selection redraws at once from whatever
		// RankingParser holds, so a selection made before the data arrives can find null lists and
		// leave the table empty.
		rankingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

				if(position==0){
					selectedCategory = getResources().getString(R.string.top_teams);
				}else if(position == 1){
					selectedCategory = getResources().getString(R.string.top_batsmen);
				}else if(position == 2){
					selectedCategory = getResources().getString(R.string.top_bowlers);
				}else
					selectedCategory = getResources().getString(R.string.top_all_rounders);
				updateTabs();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// An Android Spinner reports its initial selection to its listener after layout, so
		// position 0 normally triggers one updateTabs call without any user action.
		rankingSpinner.setAdapter(spinnerAdapter);

		// Called after handler is created, so an offline message from loadRankings has a handler
		// to go through.
		loadRankings(true);
	}

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them; any
	 * setup data comes through getArguments instead.
	 */
	public RankingsFragment() {
	}

	/**
	 * Stores the host as context before onCreate runs, which reads resources through it.
	 * getArguments() must be non-null and contain section_number, and the host must be an
	 * ALGNMainActivity, or the title call fails.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = getActivity();
		((ALGNMainActivity) activity).setTitleForPosition(getArguments().getInt("section_number"));
	}

	/**
	 * Handles only the three tab views. It records the format, highlights the tapped tab and
	 * redraws with the current category; a click on any other view changes nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v == testTab) {

			selectedFormat = "TEST";
			v.setBackgroundResource(R.drawable.tab_fixtures);
			odiTab.setBackgroundResource(R.drawable.tab_unselected);
			t20Tab.setBackgroundResource(R.drawable.tab_unselected);
			populateTable("TEST",selectedCategory);
		} else if (v == odiTab) {
			selectedFormat = "ODI";
			v.setBackgroundResource(R.drawable.tab_fixtures);
			testTab.setBackgroundResource(R.drawable.tab_unselected);
			t20Tab.setBackgroundResource(R.drawable.tab_unselected);
			populateTable("ODI",selectedCategory);
		} else if (v == t20Tab) {
			selectedFormat = "T20";
			v.setBackgroundResource(R.drawable.tab_fixtures);
			testTab.setBackgroundResource(R.drawable.tab_unselected);
			odiTab.setBackgroundResource(R.drawable.tab_unselected);
			populateTable("T20",selectedCategory);

		}
	}

	/**
	 * Resets format and category to TEST and teams on each creation, then builds the four spinner
	 * labels. An "english" preference gets the fixed English words; any other preference, or none,
	 * gets each spinnerKeys entry translated.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedFormat="TEST";
		selectedCategory = context.getResources().getString(R.string.top_teams);
		String language = PrefsHelper.getString(getActivity(), "language", null);
		if (language != null && language.trim().length() > 0) {
			if (language.toLowerCase().contentEquals("english")) {

				spinnerItems = new String[] { "Teams", "Batsmen", "Bowlers",
						"Allrounders" };
			} else {
				// The array size matches the four spinnerKeys entries, and i tracks the write
				// position as the loop walks them in order.
				spinnerItems = new String[4];
				int i = 0;
				for (String key : spinnerKeys) {
					spinnerItems[i] = VernacularLoader.translate(key);
					i++;
				}
			}
		} else {
			spinnerItems = new String[4];
			int i = 0;
			for (String key : spinnerKeys) {
				spinnerItems[i] = VernacularLoader.translate(key);
				i++;
			}
		}
	}

	/**
	 * Looks up every view the other methods use, so updateTabs, populateTable, onClick and
	 * onActivityCreated all depend on this having run. R.id.rankings_scrollview is the TableLayout
	 * that receives the rows.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.rankings, container, false);

		rankingSpinner = (Spinner) rootView.findViewById(R.id.ranking_spinner);

		testTab = (TextView) rootView.findViewById(R.id.rankings_test);
		odiTab = (TextView) rootView.findViewById(R.id.rankings_odi);
		t20Tab = (TextView) rootView.findViewById(R.id.rankings_t20);
		
		// Tab labels always go through VernacularLoader, whatever the language preference.
		testTab.setText(VernacularLoader.translate("Test"));
		odiTab.setText(VernacularLoader.translate("ODI"));
		t20Tab.setText(VernacularLoader.translate("T20"));
		
		countryPlayerHeader = (TextView) rootView
				.findViewById(R.id.Country_Player_header);
		pointsCountryHeader = (TextView) rootView
				.findViewById(R.id.Point_Country_header);
		ratingHeader = (TextView) rootView.findViewById(R.id.Rating_header);
		rankHeader = (TextView) rootView.findViewById(R.id.Rank_header);

		rankingTable = (TableLayout) rootView
				.findViewById(R.id.rankings_scrollview);

		// Only the rank header is set here; populateTable labels the other three for the chosen
		// category.
		setHeaderText("Rank", "rank", rankHeader);
		
		// A fresh ad load starts with every new view, and RankingsFacebookAdListener receives this
		// fragment.
		nativeAd = new NativeAd(getActivity(), SplashFragment.hajConfig);
	
		nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new RankingsFacebookAdListener(this)).build());
		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// The ad made with this view goes with it.
		nativeAd.destroy();
		// nativeAd is assigned in onCreateView, so it is set here whenever a view was created.
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * When no non-blank rankings URL is set, it pops the whole back stack and restarts the host
	 * activity with the same intent, suppressing both transitions. The action bar title is then
	 * set to the translated "Rankings" label either way, which requires an AppCompatActivity host
	 * with a support action bar.
	 */
	@Override
	public void onResume() {
		// Without a rankings URL the activity is restarted without animation
		if (!(SettingsManager.rankingsUrl != null && SettingsManager.rankingsUrl
				.trim().length() > 0)) {
			// A null name with POP_BACK_STACK_INCLUSIVE pops every entry on this manager's back
			// stack.
			getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			
			Intent intent = ((Activity) context).getIntent();
			((Activity) context).overridePendingTransition(0, 0);
			// overridePendingTransition(0, 0) around finish, together with the no-animation flag
			// on the reused intent, keeps the restart from animating.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			((Activity) context).finish();
			((Activity) context).overridePendingTransition(0, 0);
			((Activity) context).startActivity(intent);
		}
		String headerTitle = "Rankings";
		ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		String headerTitle1 = VernacularLoader.translate(headerTitle);
		bar.setTitle(headerTitle1);
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
