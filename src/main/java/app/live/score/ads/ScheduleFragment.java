package app.live.score.ads;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.bralemex.live.score.ALGNMainActivity;
import com.bralemex.live.score.R;

import app.ads.SplashFragment;
import app.common.android.net.NetworkUtils;
import app.match.feed.MatchDataParser;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.schedule.ui.ScheduleAdapter;
import app.settings.SettingsManager;
import i.d.b.a.a.y.b.l0;
import i.d.b.a.e.a.an2;
import i.d.b.a.e.a.bb;
import i.d.b.a.e.a.dl2;
import i.d.b.a.e.a.kk2;
import i.d.b.a.e.a.mj2;
import i.d.b.a.e.a.p5;
import i.d.b.a.e.a.pk2;
import i.d.b.a.e.a.tj2;
import i.d.b.a.e.a.zm2;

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
	public i.d.b.a.a.u.k_2 adLoader;
	public String requestKey = "schedule";

	/**
	 * The no-connection dialog's retry posts what=2, which loads the schedule again.
	 */
	public Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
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
			MatchDataParser parser = new MatchDataParser();
			parser.callback = this;
			parser.requestKey = requestKey;
			parser.startTime = System.currentTimeMillis();
			RequestSender.send(SettingsManager.scheduleUrl, parser.responseListener,
					parser.errorListener, 0);
		}
	}

	@Override
	public void onSuccess(String response) {
		((Activity) context).setProgressBarIndeterminateVisibility(false);
		if (isAdded() && response.equalsIgnoreCase(requestKey) && MatchDataParser.matches != null) {
			adapter = new ScheduleAdapter(context, MatchDataParser.matches);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onError2(String response) {
		((Activity) context).setProgressBarIndeterminateVisibility(false);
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
		l0.g(c, "context cannot be null");
		dl2 adLoaderImpl = (dl2) new kk2(pk2.j.b, c, id, new bb()).b(c, false);
		try {
			adLoaderImpl.Z4(new p5(new NativeAdBinder(this)));
		} catch (RemoteException e) {
			i.d.b.a.a.w.a.O1("Failed to add google native ad listener", e);
		}
		try {
			adLoaderImpl.t0(new mj2(new FallbackAdListener(this)));
		} catch (RemoteException e) {
			i.d.b.a.a.w.a.O1("Failed to set AdListener.", e);
		}
		try {
			i.d.b.a.a.d loader = new i.d.b.a.a.d(c, adLoaderImpl.Y3());
			loader.b.U0(tj2.a(loader.a_4, new an2(new zm2())));
		} catch (RemoteException e) {
			i.d.b.a.a.w.a.K1("Failed to load ad.", e);
		}
	}

	@Override
	public void onDestroy() {
		refreshHandler.removeMessages(2);
		if (adLoader != null) {
			adLoader.a();
		}
		super.onDestroy();
	}
}
