/*
 * Shows league points tables: first a list of series, then the table for the chosen series.
 * onActivityCreated calls fetchPointsTable, which sends a SeriesLoader request. The success
 * callback tagged "CLGNSeriesPointsTableData" fills the spinner, and each spinner selection sends
 * a TableParser request for that series. The "PointsTableData" callback then calls populateTable,
 * which builds views from TableParser's static fields. PointsTableHandler reads the destroyed flag
 * and calls fetchPointsTable on message 2. A com.facebook.ads native ad is loaded with each view
 * and destroyed with it.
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
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.ALGNSplashScreen;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.SplashFragment;
import app.match.feed.SeriesLoader;
import app.match.feed.TableParser;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.settings.SettingsManager;

import java.util.ArrayList;
import java.util.HashMap;

public class PointsTableFragment extends Fragment implements ResponseCallback {

	/**
	 * The host activity, set in onAttach. Code throughout casts it to Activity and to
	 * ALGNMainActivity, so the host must be an ALGNMainActivity.
	 */
	public Context context;
	public ScrollView tableScroll;
	public Handler refreshHandler;
	public Spinner spinner;
	/**
	 * Reset to false in onActivityCreated and set to true when the series list arrives. While it
	 * is false, a spinner selection reloads the series list instead of a table.
	 */
	public boolean seriesLoaded;
	/**
	 * Spinner position, used as the index into SeriesLoader.seriesIds to build the table URL.
	 */
	public int selectedIndex;
	public boolean destroyed;
	/**
	 * stopped is false only between onPause and onStop.
	 */
	public boolean stopped = true;
	public View rootView;
	/**
	 * Saved in onCreateView because populateTable needs an inflater for the table container.
	 */
	public LayoutInflater layoutInflater;
	public LinearLayout spinnerLayout;
	public UnifiedNativeAd adMobNativeAd;
	
	public NativeAd nativeAd;
	public NativeAdLayout adLayout;
	public LinearLayout adContainer;
	
	
	public final String tag = ALGNSplashScreen.class.getSimpleName();



	public PointsTableFragment() {
	}

	/**
	 * Rebuilds the whole table on each call. It clears tableScroll, inflates a container, and for
	 * each group in TableParser.order adds a bold heading, a header row from TableParser.titles,
	 * and one row per entry in that group's TableParser.groupedRows. The container is attached
	 * only at the end, so any exception leaves the scroll view empty; for example, a group missing
	 * from groupedRows leaves rankings null.
	 */
	public final void populateTable() {

		try {
			tableScroll.removeAllViews();
			LinearLayout.LayoutParams adjustedParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			android.widget.TableRow.LayoutParams tableDimension = null;
			LinearLayout.LayoutParams linearRowDimension = null;
			// Cell height and heading top margin depend on screen density, in raw pixels. Above
			// 2.0 gives 55 and 8, above 1.5 up to 2.0 gives 45 and 7, exactly 1.5 gives 35 and 6,
			// and below 1.5 gives 25 and 4. For example, density 3.0 gives 55 px cells.
			if (ALGNSplashScreen.screenDensity > 2.0F) {
				tableDimension = new TableRow.LayoutParams(
						LayoutParams.WRAP_CONTENT, 55);
				linearRowDimension = adjustedParams;

				adjustedParams.topMargin = 8;
			} else if (ALGNSplashScreen.screenDensity > 1.5F
					&& ALGNSplashScreen.screenDensity <= 2.0F) {
				tableDimension = new TableRow.LayoutParams(
						LayoutParams.WRAP_CONTENT, 45);
				linearRowDimension = adjustedParams;
				adjustedParams.topMargin = 7;
			} else if (ALGNSplashScreen.screenDensity == 1.5F) {
				tableDimension = new TableRow.LayoutParams(
						LayoutParams.WRAP_CONTENT, 35);
				linearRowDimension = adjustedParams;
				adjustedParams.topMargin = 6;
			} else {
				tableDimension = new TableRow.LayoutParams(
						LayoutParams.WRAP_CONTENT, 25);
				linearRowDimension = adjustedParams;
				adjustedParams.topMargin = 4;
			}

			LinearLayout view = (LinearLayout) layoutInflater.inflate(
					R.layout.seriespage_pointstable, null);
			LinearLayout linearLayout = ((LinearLayout) view
					.findViewById(R.id.seirespage_pointstable_layout));
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			// linearLayout is reassigned for each group heading, so the container is looked up
			// again by id whenever something is added to it.
			for (String group : TableParser.order) {
				linearLayout = new LinearLayout(context);
				// Every group heading shares the one adjustedParams object, so all headings get
				// the same top margin.
				linearLayout.setLayoutParams(linearRowDimension);
				linearLayout.setBackgroundColor(Color.WHITE);
				TextView textViewGroup = new TextView(context);
				textViewGroup.setTextColor(Color.BLACK);
				textViewGroup.setTypeface(Typeface.DEFAULT_BOLD);
				linearLayout.setGravity(Gravity.CENTER);
				textViewGroup.setText(group);
				textViewGroup.setTextSize(16);
				if (ALGNSplashScreen.screenDensity >= 1.5F)
					textViewGroup.setPadding(0, 10, 0, 10);
				else
					textViewGroup.setPadding(0, 5, 0, 5);

				linearLayout.addView(textViewGroup);
				((LinearLayout) view
						.findViewById(R.id.seirespage_pointstable_layout))
						.addView(linearLayout);

				// Each group gets its own TableLayout, holding a header row followed by the team
				// rows, with all columns stretched to share the width.
				TableLayout tableRows = new TableLayout(context);
				tableRows.setStretchAllColumns(true);
				tableRows.setBackgroundColor(Color.WHITE);

				TableRow row = new TableRow(context);
				row.setGravity(Gravity.CENTER);
				row.setBackgroundColor(Color.WHITE);
				TableLayout.LayoutParams adjustedTableRowParams = new TableLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				if (ALGNSplashScreen.screenDensity > 2.0F)
					adjustedTableRowParams.bottomMargin = 2;
				else
					adjustedTableRowParams.bottomMargin = 1;
				row.setLayoutParams(adjustedTableRowParams);
				for (int i = 0; i < TableParser.titles.size(); i++) {
					TextView tVList = new TextView(context);

					tVList.setLayoutParams(tableDimension);
					tVList.setTextColor(Color.parseColor("#3A85C1"));
					tVList.setTypeface(Typeface.DEFAULT_BOLD);
					tVList.setTextSize(14);
					if (i == 0) {
						tVList.setGravity(Gravity.CENTER_VERTICAL);
						tVList.setText(TableParser.titles.get(i));
						if (ALGNSplashScreen.screenDensity >= 1.5F)
							tVList.setPadding(10, 0, 0, 0);
						else
							tVList.setPadding(5, 0, 0, 0);
					} else {
						tVList.setGravity(Gravity.CENTER);
						tVList.setPadding(0, 0, 0, 0);
						tVList.setText(TableParser.titles.get(i));
					}

					row.addView(tVList);
				}
				tableRows.addView(row);
				HashMap<Integer, ArrayList<String>> rankings = TableParser.groupedRows
						.get(group);
				int qualifiedTeams = 0;
				if (TableParser.qualifiers != null
						&& TableParser.qualifiers.containsKey(group)) {
					// Qualifier counts are stored as strings per group. A group missing from the
					// map has no rows in bold.
					qualifiedTeams = Integer.parseInt(TableParser.qualifiers
							.get(group));
				}
				// The values in rankings are lists of cell strings indexed like titles, so each
				// list needs at least titles.size() entries.
				for (Integer rank : rankings.keySet()) {
					row = new TableRow(context);
					row.setGravity(Gravity.CENTER);
					adjustedTableRowParams = new TableLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					if (ALGNSplashScreen.screenDensity > 2.0F)
						adjustedTableRowParams.bottomMargin = 6;
					else
						adjustedTableRowParams.bottomMargin = 5;
					row.setLayoutParams(adjustedTableRowParams);
					for (int i = 0; i < TableParser.titles.size(); i++) {
						TextView tV = new TextView(context);
						tV.setLayoutParams(tableDimension);
						tV.setTextColor(Color.BLACK);

						if (i == 0) {
							tV.setGravity(Gravity.CENTER_VERTICAL);
							if (ALGNSplashScreen.screenDensity >= 1.5F)
								tV.setPadding(10, 0, 0, 0);
							else
								tV.setPadding(5, 0, 0, 0);
							tV.setTypeface(Typeface.DEFAULT);
							// The team name cell keeps at most 20 characters and stays on one
							// line.
							tV.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									20) });
							tV.setEllipsize(TextUtils.TruncateAt.MARQUEE);
							tV.setMarqueeRepeatLimit(1);
							tV.setHorizontallyScrolling(false);
							tV.setSingleLine();
							tV.setText(rankings.get(rank)
									.get(0));
						} else {
							tV.setGravity(Gravity.CENTER);
							tV.setTypeface(Typeface.DEFAULT);
							tV.setPadding(0, 0, 0, 0);
							tV.setText(rankings.get(rank)
									.get(i));
						}
						row.addView(tV);
					}
					// the first qualifiedTeams rows of each group are shown in bold
					if (qualifiedTeams > 0) {
						// Reassigning rank here does not disturb the enhanced for loop, which
						// takes the next key on its next pass. With a qualifier count of "2", the
						// first two rows visited are bold, the counter reaches 0, and later rows
						// get the default typeface.
						for (rank=0; rank<row.getChildCount() ; rank++) {
							TextView tV = (TextView) row.getChildAt(rank);
							tV.setTypeface(Typeface.DEFAULT_BOLD);
						}
						qualifiedTeams--;
					} else {
						for (rank=0; rank<row.getChildCount() ; rank++) {
							TextView tV = (TextView) row.getChildAt(rank);
							tV.setTypeface(Typeface.DEFAULT);
						}
					}
					tableRows.addView(row);
				}
				((LinearLayout) view
						.findViewById(R.id.seirespage_pointstable_layout))
						.addView(tableRows);
			}
			tableScroll.addView(view);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the series list. The reply is tagged "CLGNSeriesPointsTableData", which onSuccess
	 * uses to recognise it. No request is sent when pointsTableUrl is null or blank.
	 */
	public void fetchPointsTable() {
		if (!app.common.android.net.NetworkUtils.isNetworkAvailable(context)) {
			app.common.android.net.NetworkUtils.showMessage(context, "no_connection", refreshHandler);
		} else {
			((Activity) context).setProgressBarIndeterminateVisibility(true);
			if (SettingsManager.pointsTableUrl != null
					&& SettingsManager.pointsTableUrl.trim().length() > 0) {

				SeriesLoader loader = new SeriesLoader();
				String url = SettingsManager.pointsTableUrl;
				loader.listener = this;
				loader.requestTag = "CLGNSeriesPointsTableData";
				loader.startTime = System.currentTimeMillis();
				RequestSender.send(url, loader.successListener, loader.errorListener, Request.Method.GET);
			}
		}
	}

	/**
	 * Handles a failure of either request. The spinner and the table are left as they were.
	 */
	@Override
	public void onError(String response) {
		Toast.makeText(context, "Could not communicate with server.",
				Toast.LENGTH_SHORT).show();
		((Activity) context).setProgressBarIndeterminateVisibility(false);
	}

	@Override
	public void onSuccess(String response) {
		((Activity) context).setProgressBarIndeterminateVisibility(false);
		try {
			// The response string is the tag of the finished request, not its body. The series tag
			// fills the spinner, and the table tag shows and rebuilds the table.
			if (response.equalsIgnoreCase("CLGNSeriesPointsTableData")) {

				
				spinnerLayout.setVisibility(View.VISIBLE);

				seriesLoaded = true;
				selectedIndex = 0;
				// The adapter is given a new list, so nulling SeriesLoader.seriesNames in
				// onDestroy does not change the spinner's items.
				ArrayList<String> seriesList = new ArrayList<String>();
				for (int i = 0; i < SeriesLoader.seriesNames.size(); i++) {
					seriesList.add(SeriesLoader.seriesNames.get(i));
				}
				// The listener is attached before setAdapter and setSelection, so the spinner's
				// initial selection also reaches it and loads the first series' table.
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

					@Override
					public void onItemSelected(AdapterView<?> parent, View v,
							int position, long id) {
						selectedIndex = position;
						if (!app.common.android.net.NetworkUtils.isNetworkAvailable(context)) {
							app.common.android.net.NetworkUtils.showMessage(context,"no_connection",
									refreshHandler);
						} else {
							((Activity) context)
									.setProgressBarIndeterminateVisibility(true);
							if (seriesLoaded) {
								TableParser parser = new TableParser();
								// The table URL is seriesUrl with the selected series id appended;
								// for example, position 2 appends seriesIds.get(2).
								String url = SeriesLoader.seriesUrl
										+ SeriesLoader.seriesIds
												.get(selectedIndex);
								parser.callback = PointsTableFragment.this;
								parser.tag = "PointsTableData";
								parser.startTime = System.currentTimeMillis();
								RequestSender.send(url, parser.responseListener,
										parser.errorListener, Request.Method.GET);
							} else {
								SeriesLoader loader = new SeriesLoader();
								String url = SettingsManager.pointsTableUrl;
								loader.listener = PointsTableFragment.this;
								loader.requestTag = "CLGNSeriesPointsTableData";
								loader.startTime = System.currentTimeMillis();
								RequestSender.send(url, loader.successListener,
										loader.errorListener, Request.Method.GET);
							}
						}
						// The old table stays hidden until the PointsTableData reply makes it
						// visible again.
						tableScroll.setVisibility(View.GONE);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}

				});
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						context, R.layout.spinnerview, seriesList);
				adapter.setDropDownViewResource(R.layout.spinneritem);
				spinner.setAdapter(adapter);
				spinner.setSelection(selectedIndex);
			} else if (response.equalsIgnoreCase("PointsTableData")) {
				tableScroll.setVisibility(View.VISIBLE);
				((ALGNMainActivity) context).onNoOp();
				populateTable();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		seriesLoaded = false;
		// The handler must exist before fetchPointsTable runs, because fetchPointsTable passes it
		// to NetworkUtils.showMessage when offline.
		refreshHandler = new PointsTableHandler(this);
		fetchPointsTable();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The fragment must be created with an arguments Bundle; a missing section_number is read
		// as 0.
		this.context = getActivity();
		((ALGNMainActivity) activity).setTitleForPosition(getArguments().getInt(
				"section_number"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.pointstable, container, false);
		this.layoutInflater = inflater;
		spinnerLayout = (LinearLayout) rootView.findViewById(R.id.pointstable_spinnerlayout);
		spinner = (Spinner) rootView.findViewById(R.id.pointstable_spinner);
		tableScroll = (ScrollView) rootView
				.findViewById(R.id.pointstable_tbllayout);

		// A new native ad is created and loaded for each view. FacebookAdListener receives this
		// fragment for its callbacks.
		nativeAd = new NativeAd(getActivity(), SplashFragment.hajConfig);

		nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(this)).build());

		return rootView;
	}

	@Override
	public void onDestroyView() {
		// The ad made with this view goes with it.
		nativeAd.destroy();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		destroyed = true;
		try {
			// These static fields outlive the fragment, so they are nulled here. Any later read of
			// them, such as in populateTable, gets null.
			TableParser.groupedRows = null;
			TableParser.titles = null;
			TableParser.qualifiers = null;
			TableParser.headers = null;
			TableParser.order = null;
			SeriesLoader.seriesIds = null;
			SeriesLoader.seriesNames = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		stopped = false;
		super.onPause();
	}

	@Override
	public void onResume() {
		if (SettingsManager.pointsTableUrl == null
				|| SettingsManager.pointsTableUrl.trim().length() <= 0) {
			// no points table URL configured: restart the activity without animation
			getFragmentManager().popBackStack(null,
					FragmentManager.POP_BACK_STACK_INCLUSIVE);

			// The activity is relaunched with its own current intent. Transitions are set to 0
			// around finish and startActivity so that neither step animates.
			Intent i = ((Activity) context).getIntent();
			((Activity) context).overridePendingTransition(0, 0);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			((Activity) context).finish();

			((Activity) context).overridePendingTransition(0, 0);
			((Activity) context).startActivity(i);
		}
		// True only after an onPause that was not followed by onStop.
		if (!stopped) {
			((ALGNMainActivity) context).onNoOp();
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		stopped = true;
		super.onStop();
	}

}
