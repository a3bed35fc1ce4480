/*
 * Lists recent matches grouped by category. onActivityCreated creates the MatchMessageHandler and
 * then calls loadRecentMatches, which sends a GET for recentUrl with a MatchLoader whose callback
 * is this fragment. onSuccess and onError only post code 12, 11 or 13 to that handler, so the
 * handler must exist before the first load. setupSpinner and showCategory read MatchLoader's
 * static categoryTitles and matches, so they depend on a load having completed.
 */
package app.live.score.ads;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.android.volley.Request;
import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.R;

import app.common.android.net.NetworkUtils;
import app.cricket.model.MatchInfo;
import app.match.feed.MatchLoader;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.schedule.ui.LiveMatchAdapter;
import app.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Map;

/**
 * Recent Results: loads SettingsManager.recentUrl through MatchLoader (tag "recent"), fills the
 * category spinner from MatchLoader.categoryTitles and lists the chosen category's matches.
 */
public class RecentMatchesFragment extends Fragment implements ResponseCallback {

	/**
	 * Set in onAttach to the hosting activity and cast to Activity in several methods, so it must
	 * be an Activity.
	 */
	public Context context;
	public Handler handler;
	public boolean destroyed;
	public View rootView;
	public Spinner categorySpinner;
	public ListView listView;
	public LiveMatchAdapter adapter;
	public ArrayList<Integer> categoryIds;
	/**
	 * Compared in onSuccess against the tag the loader reports, to tell this request's result
	 * apart from others.
	 */
	public String requestTag = "recent";

	public RecentMatchesFragment() {
	}

	/**
	 * Offline shows the network dialog; online with load true requests the recent list.
	 */
	public void loadRecentMatches(boolean load) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			NetworkUtils.showMessage(context, "no_connection", handler);
		} else if (load) {
			// A null or blank URL skips the request silently, with no progress indicator and no
			// callback.
			if (SettingsManager.recentUrl != null && SettingsManager.recentUrl.trim().length() > 0) {
				((Activity) context).setProgressBarIndeterminateVisibility(true);
				MatchLoader loader = new MatchLoader();
				loader.callback = this;
				loader.tag = requestTag;
				loader.startTime = System.currentTimeMillis();
				RequestSender.send(SettingsManager.recentUrl, loader.responseListener,
						loader.errorListener, Request.Method.GET);
			}
		}
	}

	/**
	 * One spinner entry per category title; choosing one lists the matches of that category.
	 */
	public void setupSpinner() {
		((Activity) context).setProgressBarIndeterminateVisibility(false);
		ArrayList<String> titles = new ArrayList<String>();
		// categoryIds is rebuilt in the same order as titles, so one spinner position indexes both
		// lists: with entries 3 to Test and 7 to ODI, position 1 gives showCategory(7). That order
		// is the map's iteration order.
		categoryIds = new ArrayList<Integer>();
		// With no titles, the spinner gets an empty adapter and no category is shown.
		if (MatchLoader.categoryTitles != null) {
			for (Map.Entry<Integer, String> entry : MatchLoader.categoryTitles.entrySet()) {
				categoryIds.add(entry.getKey());
				titles.add(entry.getValue());
			}
		}
		categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showCategory(categoryIds.get(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, R.layout.spinnerview, titles);
		spinnerAdapter.setDropDownViewResource(R.layout.spinneritem);
		categorySpinner.setAdapter(spinnerAdapter);
	}

	public void showCategory(int categoryId) {
		ArrayList<MatchInfo> list = new ArrayList<MatchInfo>();
		// A match is kept only if its seriesCategories contains the id, so matches without
		// categories never appear.
		for (MatchInfo match : MatchLoader.matches) {
			if (match.seriesCategories != null && match.seriesCategories.contains(categoryId)) {
				list.add(match);
			}
		}
		// A new adapter replaces the old one on every selection, so onResume's clickEnabled reset
		// applies to the latest list.
		adapter = new LiveMatchAdapter(context, list, 2, MatchLoader.matchUrl);
		listView.setAdapter(adapter);
	}

	@Override
	public void onError(String response) {
		handler.sendEmptyMessage(13);
	}

	@Override
	public void onSuccess(String response) {
		// The match is case-insensitive; any other tag posts code 11 instead of 12.
		if (response.equalsIgnoreCase(requestTag)) {
			handler.sendEmptyMessage(12);
		} else {
			handler.sendEmptyMessage(11);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The section_number argument sets the activity title; getArguments() must be non-null and
		// the activity must be an ALGNMainActivity, or attaching throws.
		context = getActivity();
		((ALGNMainActivity) activity).setTitleForPosition(getArguments().getInt("section_number"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.recent_matches, container, false);
		categorySpinner = (Spinner) rootView.findViewById(R.id.recent_spinner);
		listView = (ListView) rootView.findViewById(R.id.recent_match_list_view);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		handler = new MatchMessageHandler(this);
		loadRecentMatches(true);
	}

	@Override
	public void onResume() {
		if (adapter != null) {
			adapter.clickEnabled = true;
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}
}
