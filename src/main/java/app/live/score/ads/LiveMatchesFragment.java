/*
 * Shows the live match list and keeps it refreshed on a timer. MatchHandler is created in
 * onActivityCreated; on message 2 it starts a MatchFeedLoader request tagged "home" and passes
 * this fragment as the callback. onSuccess rebuilds the list from MatchFeedLoader's static match
 * data, onError shows a toast, and both schedule the next message 2 when auto refresh is on.
 * onPause removes pending refreshes and onResume starts them again. MatchHandler stops handling
 * messages once onDestroy sets the destroyed flag.
 */
package app.live.score.ads;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.R;

import app.ads.ScoreApplication;
import app.match.feed.MatchFeedLoader;
import app.net.stack.ResponseCallback;
import app.schedule.ui.LiveMatchAdapter;
import app.score.ui.PrefsHelper;
import app.score.ui.VernacularLoader;
import app.settings.SettingsManager;

public class LiveMatchesFragment extends Fragment implements ResponseCallback { 

	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	final static String ARG_SECTION_NUMBER = "section_number";
	public Activity activity;
	/**
	 * Stays null until onActivityCreated, so the scheduling code sits inside null checks or
	 * NullPointerException handlers that quietly skip the refresh.
	 */
	public Handler refreshHandler;
	public View rootView;
	public ListView listView;

	public Boolean firstResume = Boolean.TRUE;
	public LiveMatchAdapter adapter;
	public int firstVisiblePosition;
	public int firstVisibleTop;
	public boolean initialLoad=true;
	/**
	 * Delay between refreshes in milliseconds; it keeps 60000 unless the livematches rate in
	 * SettingsManager is positive.
	 */
	public int refreshIntervalMs = 60000;
	public boolean destroyed=false; 
	
	public LiveMatchesFragment() {
	}

	@Override
	public void onError(String response) {
		try {
			activity.setProgressBarIndeterminateVisibility(false);
			Toast.makeText(activity, VernacularLoader.translate("No Internet"),
					Toast.LENGTH_SHORT).show(); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (PrefsHelper.getBoolean(activity, "auto_refresh", true)) {
				// The refresh rate is in seconds, so 30 becomes 30000 ms. As in onSuccess, only a
				// positive rate replaces the interval.
				Integer interval = SettingsManager.refreshRates
						.get("livematches");
				if (interval != null && interval > 0)
					refreshIntervalMs = interval * 1000;
				// Message 2 is the refresh request MatchHandler acts on, so a failed load is
				// retried after the interval.
				refreshHandler.sendEmptyMessageDelayed(2, refreshIntervalMs);
			}
		} catch (NullPointerException n) {

		}
	}

	@Override
	public void onSuccess(String response) {
		// A hidden fragment drops the result and schedules nothing, so the refresh loop stops
		// until a later onResume sends message 2.
		if (isVisible()){
			if (response.equalsIgnoreCase("home")) {
				activity.setProgressBarIndeterminateVisibility(false);
				refreshAdapter();
				try {
					if (PrefsHelper.getBoolean(activity, "auto_refresh", true)) {
						Integer interval = SettingsManager.refreshRates
								.get("livematches");
						if (interval != null && interval > 0)
							refreshIntervalMs = interval * 1000;
						refreshHandler.sendEmptyMessageDelayed(2,
								refreshIntervalMs);
					}
				} catch (NullPointerException n) {

				}
			} else if (response.equalsIgnoreCase("add_rotation_home")) {

			}
			ALGNMainActivity mainActivity = (ALGNMainActivity) activity;
			getResources().getString(R.string.homepage);
			mainActivity.onNoOp();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		refreshHandler = new MatchHandler(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = getActivity();

		((ALGNMainActivity) activity).setTitleForPosition(getArguments().getInt(
				ARG_SECTION_NUMBER));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		firstResume = Boolean.TRUE;
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.livematch_home, container, false);
		listView = (ListView) rootView.findViewById(R.id.live_match_list_view);

		// listView must be assigned before this call; the list starts with whatever
		// MatchFeedLoader already holds.
		refreshAdapter();
		return rootView;
				
	}

	@Override
	public void onDestroy() {
		destroyed=true;
		super.onDestroy(); 
	}

	@Override
	public void onPause() {
		// Removing pending message 2 halts the refresh loop while the fragment is paused.
		if(refreshHandler!=null)
			refreshHandler.removeMessages(2);
		super.onPause();
	}

	@Override
	public void onResume() {
		if (adapter != null) {
			adapter.clickEnabled = true;
		}
		if(initialLoad){
			MatchFeedLoader.checkAppContext(ScoreApplication.appContext, "current_matches");
			initialLoad=false;
		} 
		// On the first resume the next refresh waits a full interval; on later resumes message 2
		// is sent at once, so the list reloads on return.
		if (firstResume) {
			try {
				if (PrefsHelper.getBoolean(activity, "auto_refresh", true)) {
					Integer interval = SettingsManager.refreshRates
							.get("livematches");
					if (interval != null && interval > 0)
						refreshIntervalMs = interval * 1000;
					refreshHandler.sendEmptyMessageDelayed(2, refreshIntervalMs);
				}
			} catch (NullPointerException n) {

			}
		} else {
			if (refreshHandler != null) {
				refreshHandler.sendEmptyMessage(2);
			}
		}
		firstResume = Boolean.FALSE;
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		String title = VernacularLoader.translate("Home");
		actionBar.setTitle(title);
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public final void refreshAdapter() {
		// Saves the scroll position before the adapter is swapped. For example, with row 4 at the
		// top scrolled 12 px up, this gives position 4 and top -12, and setSelectionFromTop
		// restores that view. With no rows, getChildAt(0) is null and the offset is 0.
		this.firstVisiblePosition = listView.getFirstVisiblePosition();
		View v = listView.getChildAt(0);
		this.firstVisibleTop = (v == null) ? 0 : v.getTop(); 
		adapter = new LiveMatchAdapter(this.activity, MatchFeedLoader.matches,
				1, MatchFeedLoader.matchUrl); 
		listView.setAdapter(adapter); 
		listView.setSelectionFromTop(firstVisiblePosition, firstVisibleTop);
	} 
}
