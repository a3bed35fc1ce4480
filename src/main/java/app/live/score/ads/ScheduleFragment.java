/*
 * Loads the schedule once its activity is created, and asks for a native ad while the view is
 * being built. loadSchedule sends a GET with a MatchDataParser, which calls back onSuccess with
 * its key; the list itself is read from the static MatchDataParser.matches. When offline, the
 * no-connection dialog gets refreshHandler, whose what=2 message retries loadSchedule. onDestroy
 * drops pending retries and destroys adMobNativeAd if one was stored.
 */
package app.live.score.ads;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.SplashFragment;
import app.common.android.net.NetworkUtils;
import app.match.feed.MatchDataParser;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.schedule.ui.ScheduleAdapter;
import app.settings.SettingsManager;

/**
 * Shows the schedule: the matches of SettingsManager.scheduleUrl, parsed by MatchDataParser and
 * listed day by day with ScheduleAdapter. An AdMob native ad goes into native_main_container_setc
 * (NativeAdBinder); when none comes, FallbackAdListener shows startappnative.
 */
public class ScheduleFragment extends Fragment implements ResponseCallback {

	public Context context;
	public View rootView;
	public ListView listView;
	public ScheduleAdapter adapter;
	/**
	 * Destroyed in onDestroy when set; this class only reads it.
	 */
	public UnifiedNativeAd adMobNativeAd;
	public String requestKey = "schedule";

	/**
	 * The no-connection dialog's retry posts what=2, which loads the schedule again.
	 */
	public Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// isAdded() stops a retry from loading once the fragment has left its activity.
			if (msg.what == 2 && isAdded()) {
				loadSchedule();
			}
		}
	};

	public ScheduleFragment() {
	}

	public void loadSchedule() {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			NetworkUtils.showMessage(context, "no_connection", refreshHandler);
		} else if (SettingsManager.scheduleUrl != null
				&& SettingsManager.scheduleUrl.trim().length() > 0) {
			((Activity) context).setProgressBarIndeterminateVisibility(true);
			// Reached only with a network and a non-blank scheduleUrl; otherwise no request is
			// sent and no progress indicator appears.
			MatchDataParser parser = new MatchDataParser();
			parser.callback = this;
			parser.requestKey = requestKey;
			parser.startTime = System.currentTimeMillis();
			RequestSender.send(SettingsManager.scheduleUrl, parser.responseListener,
					parser.errorListener, Request.Method.GET);
		}
	}

	@Override
	public void onSuccess(String response) {
		((Activity) context).setProgressBarIndeterminateVisibility(false);
		// The progress indicator is hidden in every case; the list is rebuilt only when the
		// fragment is still added, the key matches case-insensitively and matches is non-null.
		if (isAdded() && response.equalsIgnoreCase(requestKey) && MatchDataParser.matches != null) {
			adapter = new ScheduleAdapter(context, MatchDataParser.matches);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onError(String response) {
		((Activity) context).setProgressBarIndeterminateVisibility(false);
		// An error only shows a toast; any list already shown stays.
		Toast.makeText(context, "Could not communicate with server.", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = getActivity();
		((ALGNMainActivity) activity).setTitleForPosition(getArguments().getInt("section_number"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.schedule_home, container, false);
		listView = (ListView) rootView.findViewById(R.id.schedule_list_view);
		// Called during onCreateView, where getActivity() already returns the attached activity
		// that AdLoader uses as its context.
		loadNativeAd();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadSchedule();
	}

	/**
	 * Requests an AdMob native ad the way the other sections' fallbacks do.
	 */
	public void loadNativeAd() {
		Activity c = getActivity();
		String id = SplashFragment.livesConfig;
		AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(c, id);
		adLoaderBuilder.forUnifiedNativeAd(new NativeAdBinder(this));
		adLoaderBuilder.withAdListener(new FallbackAdListener(this));
		AdLoader loader = adLoaderBuilder.build();
		// Unlike the rankings fallback, this request adds no test device.
		loader.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onDestroy() {
		// Removing what=2 keeps a queued retry from running loadSchedule after destruction.
		refreshHandler.removeMessages(2);
		if (adMobNativeAd != null) {
			adMobNativeAd.destroy();
		}
		super.onDestroy();
	}
}
