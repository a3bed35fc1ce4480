/*
 * Runs a start screen that loads a Facebook banner and native ad, shows four category tabs and two
 * optional link buttons, and then starts ALGNMainActivity. A tab click records selectedCategory,
 * and tableSectionAdMode for the point and rank tabs, then either shows loadingDialog and loads a
 * Facebook interstitial or goes straight to initSettings. Dismissing the interstitial also leads
 * to initSettings. initSettings clears stored preferences on a version mismatch, records screen
 * metrics and asks SettingsManager for settings, which answers through onSuccess or onError.
 * onSuccess either shows a language picker or schedules a SplashLoadTask, and launchLiveActivity
 * resets the daily cache ids, dismisses the dialog and finishes.
 */
package com.bralemex.live.score;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.SplashCancelListener;
import app.ads.SplashLoadTask;
import app.ads.NativeAdCallback;
import app.ads.SplashFragment;
import app.ads.SplashAdListener;
import app.ads.LanguageSelectListener;
import app.ads.LanguageDialogKeyListener;
import app.ads.FallbackAdCallback;
import app.ads.InterstitialCallback;
import app.ads.FacebookInterstitialListener;
import app.match.feed.MatchFeedLoader;
import app.net.stack.ResponseCallback;
import app.settings.SettingsManager;
import app.score.ui.PrefsHelper;
import app.score.ui.VernacularLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

/**
 * Splash and home screen. It loads a banner and a native ad, offers four category tabs and moves
 * on to ALGNMainActivity once settings are loaded. As a ResponseCallback, it gets SettingsManager
 * results by tag through onSuccess and onError.
 */
public class ALGNSplashScreen extends AppCompatActivity implements ResponseCallback {

	/**
	 * Width in pixels of the default display, written by initSettings; being static, it keeps the
	 * last value written by any instance.
	 */
	public static int screenWidth;
	/**
	 * Density factor from the same metrics read, e.g. 2.0 means two pixels per density-independent
	 * pixel.
	 */
	public static float screenDensity;
	/**
	 * 1 live, 2 schedule, 3 point, 4 rank, set by the matching tab before any ad loads; onCreate
	 * does not reset it, so it keeps the last tab chosen.
	 */
	public static int selectedCategory;
	/**
	 * Reset to 1 in onCreate; only the point and rank tabs set it to 2.
	 * At 2, ALGNMainActivity opens the Rankings and Points Table sections without an interstitial.
	 */
	public static int tableSectionAdMode;
	public LinearLayout bannerContainer;
	public com.google.android.gms.ads.AdView adMobBanner;
	public AdView adView;
	public UnifiedNativeAd adMobNativeAd;
	public LinearLayout adContainer;
	public FrameLayout adFrame;
	/**
	 * Stops the language picker from being shown twice; it is set when a picker is shown and
	 * cleared when the handler's picker gets a choice or a back key.
	 */
	public boolean languageDialogShown;
	/**
	 * Non-cancelable progress dialog built in onCreate; shown before ad loads and, in this class,
	 * dismissed only by launchLiveActivity.
	 */
	public Dialog loadingDialog;

	public NativeAdLayout nativeAdLayout;
	public NativeAd nativeAd;

	public final String tag = ALGNSplashScreen.class.getSimpleName();
	/**
	 * Assigned at the end of onCreate. Message 1 handles the language or launch step, 2 reruns
	 * initSettings, and 99 posts a launch.
	 */
	public Handler handler;
	/**
	 * One Facebook interstitial per entry path: the live and point tabs, the schedule and rank
	 * tabs, and back press; each attempt replaces it, and onDestroy releases it.
	 */
	public InterstitialAd liveAd,scheduleAd,backPressAd;
	/**
	 * AdMob interstitials that are loaded only after the matching Facebook interstitial reports an
	 * error.
	 */
	public com.google.android.gms.ads.InterstitialAd scheduleFallbackAd,liveFallbackAd,backPressFallbackAd;
	public Context context;
	/**
	 * Set once launchLiveActivity has started the main activity, so a later "live" callback does
	 * not start it again.
	 */
	public Boolean liveLaunched = false;

	/**
	 * Wipes stored preferences on a version mismatch, records screen size and starts the settings
	 * request, or offers a retry when offline.
	 */
	public void initSettings() {
		String versionName = "";
		String oldVersion = PrefsHelper.getString(context, "CricBuzzVersion", "");
		try {
			// After a successful lookup versionName becomes "3.1"; if the lookup throws, it stays
			// empty and the stored value is compared with that.
			getPackageManager().getPackageInfo(getPackageName(),0);
			versionName = "3.1";
		} catch (PackageManager.NameNotFoundException e) {}
		// Stored preferences are wiped (keeping only the language) when the stored version differs.
		if (!oldVersion.equalsIgnoreCase(versionName)) {
			String language;
			VernacularLoader.reset();
			String PREFS_NAME = "CricBuzz";
			// The language is read before clear() and written back, so a wipe keeps the chosen
			// language; commit() writes synchronously, before the messages file is touched.
			SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			language = sharedPreferences.getString("language", null);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.clear();
			if(language != null) editor.putString("language", language);
			editor.commit();

			// The messages file is cleared entirely, with nothing kept.
			PREFS_NAME = "CricBuzzMessages";
			sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			editor = sharedPreferences.edit();
			editor.clear();
			editor.commit();
		}

		// Metrics are read on every call, so a retry picks up the current display.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenDensity = metrics.density;
		screenWidth = metrics.widthPixels;

		// Online, the request answers through onSuccess("settings") or onError. Offline, "Yes"
		// posts handler message 2, which calls this method again.
		if (app.common.android.net.NetworkUtils.isNetworkAvailable(context))
			SettingsManager.getInstance().start(context, "settings", this);
		else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(VernacularLoader.translate("No Connection"));
			builder.setMessage(VernacularLoader.translate("No Internet"));
			builder.setPositiveButton(VernacularLoader.translate("Yes"), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					handler.sendEmptyMessage(2);
				}
			});
			builder.setNegativeButton(VernacularLoader.translate("No"), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					builder.create().dismiss();
					finish();
				}
			});

			// Showing a dialog for a finishing activity can throw a window token error, so the
			// dialog is skipped then.
			if (!isFinishing())
				builder.show();
		}
	}

	/**
	 * Starts ALGNMainActivity after resetting the cached ids at most once per calendar day, then
	 * closes this screen.
	 */
	public void launchLiveActivity() {
		Intent intent = new Intent(this, ALGNMainActivity.class);
		intent.putExtra("commentary_p_url", (String) null);
		// today becomes local midnight. For example, if ID_date holds yesterday's midnight,
		// today's midnight is larger, so the five ids become -1 and ID_date moves to today; a
		// second call on the same day finds them equal and leaves the ids alone.
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		long lastCacheTime = PrefsHelper.getLong(this, "ID_date", 0);
		if(lastCacheTime == 0 || (today.getTimeInMillis() > lastCacheTime)) {
			PrefsHelper.putInt(this, "ID_current_matches", -1);
			PrefsHelper.putInt(this, "ID_recent", -1);
			PrefsHelper.putInt(this, "ID_commentary", -1);
			PrefsHelper.putInt(this, "ID_schedule", -1);
			PrefsHelper.putInt(this, "ID_scorecard", -1);
			PrefsHelper.putLong(this, "ID_date", today.getTimeInMillis());
		}
		// loadingDialog is created in onCreate, so this needs onCreate to have run first.
		loadingDialog.dismiss();

		startActivity(intent);
		finish();
		// Set after finish(); onSuccess("live") checks it so the main activity is started only
		// once.
		liveLaunched = true;
	}

	/**
	 * Loads a Facebook interstitial for the live and point tabs and shows it as soon as it loads;
	 * dismissing it shows the loading dialog again and calls initSettings.
	 */
	public void loadLiveAd() {
		liveAd = new InterstitialAd(this, SplashFragment.interstitialPlacementId);
		InterstitialAdListener listener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {

			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				loadingDialog.show();
				initSettings();
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// On load failure the flow moves to an AdMob interstitial built from
				// SplashFragment.oprateConfig with a FallbackAdCallback; the loading dialog shown
				// by the tab stays up.
				liveFallbackAd = new com.google.android.gms.ads.InterstitialAd(ALGNSplashScreen.this);
				liveFallbackAd.setAdUnitId(SplashFragment.oprateConfig);
				final AdRequest adRequest = new AdRequest.Builder().build();
				liveFallbackAd.loadAd(adRequest);
				liveFallbackAd.setAdListener(new FallbackAdCallback(ALGNSplashScreen.this));
			}

			@Override
			public void onAdLoaded(Ad ad) {
				liveAd.show();
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		};

		// load the ad
		liveAd.loadAd(
				liveAd.buildLoadAdConfig()
						.withAdListener(listener)
						.build());
	}

	/**
	 * Same flow as loadLiveAd, for the schedule and rank tabs when adsConfig is "1"; the AdMob path
	 * uses InterstitialCallback instead.
	 */
	public void loadScheduleAd() {
		scheduleAd = new InterstitialAd(this, SplashFragment.interstitialPlacementId);
		InterstitialAdListener listener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {

			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				loadingDialog.show();
				initSettings();
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Each error builds a new fallback instance, replacing any earlier one in
				// scheduleFallbackAd.
				scheduleFallbackAd = new com.google.android.gms.ads.InterstitialAd(ALGNSplashScreen.this);
				scheduleFallbackAd.setAdUnitId(SplashFragment.oprateConfig);
				final AdRequest adRequest = new AdRequest.Builder().build();
				scheduleFallbackAd.loadAd(adRequest);
				scheduleFallbackAd.setAdListener(new InterstitialCallback(ALGNSplashScreen.this));
			}

			@Override
			public void onAdLoaded(Ad ad) {
				scheduleAd.show();
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		};

		// load the ad
		scheduleAd.loadAd(
				scheduleAd.buildLoadAdConfig()
						.withAdListener(listener)
						.build());
	}

	/**
	 * Called by SettingsManager when a tagged request fails. "Yes" calls initSettings directly,
	 * while the offline dialog goes through handler message 2; "No" and cancelling the dialog both
	 * finish the activity.
	 */
	@Override
	public void onError(String tag) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(VernacularLoader.translate("No Connection"));
		builder.setMessage(VernacularLoader.translate("No Internet"));
		builder.setPositiveButton(VernacularLoader.translate("Yes"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				initSettings();
			}
		});
		builder.setNegativeButton(VernacularLoader.translate("No"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				builder.create().dismiss();
				finish();
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface arg0) {
				finish();
			}
		});
		if (!isFinishing())
			builder.show();
	}

	/**
	 * For "settings", it shows the language picker when no language is stored, or schedules the
	 * splash task; for "live", it launches the main activity once. It ignores any other tag.
	 */
	@Override
	public void onSuccess(String tag) {

		if (tag.equalsIgnoreCase("settings")) {
			// null means no language has been chosen yet.
			String lang = PrefsHelper.getString(getApplicationContext(), "language", null);
			if (lang == null) {

				// Both lists are filled in one pass in the same order, so a picked position
				// indexes both the label and its code.
				final ArrayList <String> langList = new ArrayList <String> ();
				final ArrayList<String> langCodeList = new ArrayList<String>();
				final Set <Map.Entry<String, String>> entries = SettingsManager.languageStrings.entrySet();
				for(Map.Entry<String, String> entry : entries) {
					String text = entry.getValue();
					langList.add(text);
					langCodeList.add(entry.getKey());
				}

				AlertDialog.Builder langBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
				langBuilder.setTitle("Select Language");
				ArrayAdapter<String> langAdapter = new ArrayAdapter <String>(getApplicationContext(),
						R.layout.languahe_select_list_item, langList);
				langBuilder.setAdapter(langAdapter, new LanguageSelectListener(this, langCodeList));
				langBuilder.setOnKeyListener(new LanguageDialogKeyListener(this));
				langBuilder.setOnCancelListener(new SplashCancelListener(this));
				langBuilder.create();
				if (!isFinishing() && !languageDialogShown) {
					langBuilder.show();
					languageDialogShown = true;
				}
			} else {
				// A splashDelay of 0 becomes 1000 ms, so 0 with branding on waits 1000 ms and 2500
				// waits 2500 ms. With branding off the task is posted with delay 0, whatever
				// splashDelay holds.
				long delay = SettingsManager.splashDelay;
				if (delay == 0)
					delay = 1000;
				if (!SettingsManager.splashBrandingEnabled)
					delay = 0;
				// The task goes to a new Handler on this thread's looper as a Runnable, so it does
				// not pass through the handler field's message switch.
				Handler handler = new Handler();
				handler.postDelayed(new SplashLoadTask(this), delay);
			}
		} else if (tag.equalsIgnoreCase("live")) {
			if (!liveLaunched)
				launchLiveActivity();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * The ads hold this activity; they are released with it.
	 */
	@Override
	public void onDestroy() {
		adView.destroy();
		nativeAd.destroy();
		if (adMobNativeAd != null)
			adMobNativeAd.destroy();
		if (liveAd != null)
			liveAd.destroy();
		if (scheduleAd != null)
			scheduleAd.destroy();
		if (backPressAd != null)
			backPressAd.destroy();
		super.onDestroy();
	}

	/**
	 * Back shows the loading dialog and loads a fresh Facebook interstitial, and
	 * FacebookInterstitialListener decides what follows; the base onBackPressed is not called, so
	 * back does not finish the activity here.
	 */
	@Override
	public void onBackPressed() {
		loadingDialog.show();
		backPressAd = new InterstitialAd(this, SplashFragment.interstitialPlacementId);
		InterstitialAdListener listener = new FacebookInterstitialListener(this);
		// load the ad
		backPressAd.loadAd(
				backPressAd.buildLoadAdConfig()
						.withAdListener(listener)
						.build());
	}

	/**
	 * The feed loader's appVersion, deviceId and userAgent are set before any ad or tab work starts.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// A null ANDROID_ID is replaced by "NODeviceID", so deviceId is never null.
		String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		if (deviceId == null)
			deviceId = "NODeviceID";
		String versionName = "";
		final Context context = getApplicationContext();
		try {
			PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(
					context.getPackageName(),PackageManager.GET_META_DATA);
			versionName = pInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// These static fields are written before any ad or tab work starts; the user agent is the
		// default WebView agent, then a fixed product token and the app version.
		MatchFeedLoader.appVersion = versionName;
		MatchFeedLoader.deviceId = deviceId;
		MatchFeedLoader.userAgent = new WebView(this).getSettings().getUserAgentString() + " Cricbuzz/"
				+ MatchFeedLoader.appVersion;
		this.context = this;
		// Window features have to be requested before setContentView, so they come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.splashscreennew);
		super.onCreate(savedInstanceState);
		// Built before any tab can show it; since it is not cancelable, it stays up until code
		// dismisses it.
		loadingDialog = new Dialog(this, R.style.Custom);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(R.layout.loading_layout);
		// Native ad and banner start loading at once; NativeAdCallback and SplashAdListener
		// receive this activity to place or handle them.
		nativeAd = new NativeAd(this, SplashFragment.hajConfig);
		NativeAdListener nativeAdListener = new NativeAdCallback(this);
		nativeAd.loadAd(
				nativeAd.buildLoadAdConfig()
						.withAdListener(nativeAdListener)
						.build());

		adView = new AdView(this, SplashFragment.atlasConfig, AdSize.BANNER_HEIGHT_50);
		bannerContainer = findViewById(R.id.banner_container);
		bannerContainer.addView(adView);
		AdListener bannerListener = new SplashAdListener(this);
		adView.loadAd(
				adView.buildLoadAdConfig()
						.withAdListener(bannerListener)
						.build());

		tableSectionAdMode = 1;

		// Live tab: category 1, and always the interstitial path.
		LinearLayout tab1 = (LinearLayout) findViewById(R.id.livematch);
		tab1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				selectedCategory = 1;
				loadingDialog.show();
				loadLiveAd();
			}
		});

		// Schedule tab: when adsConfig is "1", it takes the interstitial path; with any other
		// value it skips ads and calls initSettings at once, without showing loadingDialog.
		LinearLayout tab2 = (LinearLayout) findViewById(R.id.schedule);
		tab2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				selectedCategory = 2;
				if(SplashFragment.adsConfig.equals("1")){
					loadingDialog.show();
					loadScheduleAd();
				}else{
					initSettings();
				}
			}
		});

		// Point tab: category 3 and table mode 2 on the same ad path as the live tab.
		LinearLayout tab3 = (LinearLayout) findViewById(R.id.point);
		tab3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				selectedCategory = 3;
				tableSectionAdMode = 2;
				loadingDialog.show();
				loadLiveAd();
			}
		});

		// Rank tab: category 4 and table mode 2, with the same adsConfig choice as the schedule
		// tab.
		LinearLayout tab4 = (LinearLayout) findViewById(R.id.rank);
		tab4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				selectedCategory =  4;
				tableSectionAdMode = 2;
				if(SplashFragment.adsConfig.equals("1")){
					loadingDialog.show();
					loadScheduleAd();
				}else{
					initSettings();
				}
			}
		});

		// Both buttons open SplashFragment.milkConfig in a Custom Tab whose toolbar color is
		// R.color.game, with the intent's package set to one browser.
		LinearLayout btn1 = (LinearLayout) findViewById(R.id.btn1);
		btn1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String url = SplashFragment.milkConfig;
				CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				int toolbarColor = ContextCompat.getColor(ALGNSplashScreen.this, R.color.game);
				builder.setToolbarColor(toolbarColor);
				CustomTabsIntent customTabsIntent = builder.build();
				customTabsIntent.intent.setPackage("com.android.chrome");
				customTabsIntent.launchUrl(ALGNSplashScreen.this, Uri.parse(url));
			}
		});

		// When dairyConfig is "1" the buttons are shown; any other value removes them from the
		// layout (GONE).
		if(SplashFragment.dairyConfig.equals("1")){
			btn1.setVisibility(View.VISIBLE);
		}else{
			btn1.setVisibility(View.GONE);
		}

		LinearLayout btn2 = (LinearLayout) findViewById(R.id.btn2);
		btn2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String url = SplashFragment.milkConfig;
				CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				int toolbarColor = ContextCompat.getColor(ALGNSplashScreen.this, R.color.game);
				builder.setToolbarColor(toolbarColor);
				CustomTabsIntent customTabsIntent = builder.build();
				customTabsIntent.intent.setPackage("com.android.chrome");
				customTabsIntent.launchUrl(ALGNSplashScreen.this, Uri.parse(url));
			}
		});

		if(SplashFragment.dairyConfig.equals("1")){
			btn2.setVisibility(View.VISIBLE);
		}else{
			btn2.setVisibility(View.GONE);
		}

		// With message 1 and a stored language, msg.obj must hold a Boolean, since it is cast and
		// unboxed; true launches the main activity and false does nothing.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				int what = msg.what;
				switch (what) {
					case 1 :
					String lang = PrefsHelper.getString(getApplicationContext(), "language", null);
					if (lang == null) {
						final ArrayList <String> langList = new ArrayList <String> ();
						final ArrayList<String> langCodeList = new ArrayList<String>();
						final Set <Map.Entry<String, String>> entries = SettingsManager.languageStrings.entrySet();
						for(Map.Entry<String, String> entry : entries) {
							String text = entry.getValue();
							langList.add(text);
							langCodeList.add(entry.getKey());
						}

						// This picker uses the default dialog theme and inline listeners rather
						// than the app.ads listener classes.
						AlertDialog.Builder langBuilder = new AlertDialog.Builder(ALGNSplashScreen.this);
						langBuilder.setTitle("Select Language");
						ArrayAdapter<String> langAdapter = new ArrayAdapter <String>(getApplicationContext(),
								R.layout.languahe_select_list_item, langList);
						langBuilder.setAdapter(langAdapter, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								languageDialogShown = false;
								PrefsHelper.putString(getApplicationContext(), "language", langCodeList.get(which));
								dialog.dismiss();
								// "english" goes straight to the main activity; any other code
								// clears configLoaded and reruns initSettings.
								if(langCodeList.get(which).equalsIgnoreCase("english")){
									launchLiveActivity();
								} else{
									SettingsManager.getInstance();
									SettingsManager.configLoaded = false;
									initSettings();
								}

							}
						});
						langBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								// Back clears the flag and finishes the activity; returning false
								// still leaves the key to default handling.
								if (keyCode == KeyEvent.KEYCODE_BACK) {
									languageDialogShown = false;
									finish();
								}
								return false;
							}
						});
						langBuilder.create();
						if (!languageDialogShown) {
							langBuilder.show();
							languageDialogShown = true;
						}
					} else {
						boolean consentRequired = (Boolean) msg.obj;
						if (consentRequired) {
							try {
								int gdpr = Integer.parseInt(null);
							} catch (Exception e) {
								e.printStackTrace();
							}
							launchLiveActivity();
						}
					}
					break;
				}
				if (msg.what == 99){
					int delay = 0;
					Handler handler = new Handler();
					try {
						delay = Integer.parseInt(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							launchLiveActivity();
						}
					}, delay);
				}
				// Sent by the offline dialog's "Yes"; each retry checks the network again inside
				// initSettings.
				if(msg.what == 2){
					initSettings();
				}
				super.handleMessage(msg);
			}
		};
	}
}
