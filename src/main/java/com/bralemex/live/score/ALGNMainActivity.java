/*
 * Runs the main screen of the score app, where a navigation drawer decides which section fragment
 * fills the content container, with a banner ad and on-demand interstitials around it. onCreate
 * builds the banner, a loading dialog, any unseen server messages and the drawer, then queues a
 * delayed message 123 on the static timerHandler, spaced by REFRESH_RATE. Drawer taps reach
 * onNavigationDrawerItemSelected, which calls selectDrawerItem to pick a fragment from the tapped
 * item's translated title. Several sections first show the loading dialog and call
 * loadInterstitialAd, whose load callback dismisses it. Settings loads report back through
 * onSuccess, and moving to the background drops the queued refresh, while the static
 * selectionCount and timerHandler are shared by every instance.
 */
package com.bralemex.live.score;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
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
import android.provider.Settings;
import android.view.Menu;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;


import app.ads.DialogDismissListener;
import app.ads.DrawerCloseRunnable;
import app.ads.FacebookBannerListener;
import app.ads.MainInterstitialCallback;
import app.ads.MainMessageHandler;
import app.ads.NavigationDrawerToggle;
import app.ads.SplashFragment;
import app.ads.TrackInstallTask;
import app.cricket.model.MenuAdapter;
import app.cricket.model.MenuEntry;
import app.foreground.ForegroundDetector;
import app.live.score.ads.LiveMatchesFragment;
import app.live.score.ads.PointsTableFragment;
import app.live.score.ads.RankingsFragment;
import app.live.score.ads.RecentMatchesFragment;
import app.live.score.ads.ScheduleFragment;
import app.live.score.ads.SettingsFragment;
import app.match.feed.MatchFeedLoader;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.score.ui.PrefsHelper;
import app.score.ui.VernacularLoader;
import app.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ALGNMainActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks, SettingsFragment.SettingsCallback, ForegroundDetector.Listener, ResponseCallback {
    /**
     * Delay in milliseconds before message 123 fires; the default 1800000 is 30 minutes. onCreate
     * replaces it with the "settings" entry of SettingsManager.refreshRates times 1000 when that
     * entry exists, and because the field is static the value carries over to later instances.
     */
    public static long REFRESH_RATE = 1800000L;

    /**
     * Fragment managing the behaviors, interactions and presentation of the
     * navigation drawer.
     */
    public NavigationDrawerFragment mNavigationDrawerFragment;
    /**
     * Used to store the last screen title.
     */
    public CharSequence mTitle;
    public com.google.android.gms.ads.AdView adMobBanner;
    public SharedPreferences preferences;
    /**
     * Counts drawer selections since the last onCreate or onDestroy; selectDrawerItem installs the
     * Home fragment only while it is 1. Static, so all instances share it.
     */
    public static int selectionCount;
    /**
     * Loading overlay built in onCreate; it is shown before each interstitial load and dismissed
     * in onAdLoaded.
     */
    public android.app.Dialog dialog;
    public AdView bannerAdView;
    public LinearLayout bannerContainer;

    public void onNoOp() {
    }
    /**
     * Set to this activity in onCreate; used for the settings load, stored message ids and the
     * install-tracking listener.
     */
    public Context context;
    /**
     * Section key from the last drawer selection; becomes null when menu titles are not loaded or
     * the tapped item sets no section.
     */
    public String current_section = "current_matches";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView runs below.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        requestWindowFeature(Window.FEATURE_PROGRESS);
        context=ALGNMainActivity.this;
        new TrackInstallTask(ALGNMainActivity.this).execute(null, null, null);
        // Reset before the drawer fires its first selection, so that selection sees
        // selectionCount == 1 and installs the Home fragment.
        selectionCount = 0;

        // The layout must be in place before the banner container and drawer views are looked up
        // further down.
        setContentView(R.layout.activity_main);

        // Create the banner ad view.
        bannerAdView = new com.facebook.ads.AdView(this,
                SplashFragment.atlasConfig,
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Find the banner ad container in your layout
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        bannerContainer.addView(bannerAdView);

        // Request an ad
        bannerAdView.loadAd(
                bannerAdView
                        .buildLoadAdConfig()
                        .withAdListener(new FacebookBannerListener(ALGNMainActivity.this))
                        .build());

        // Built once per instance; the transparent background and missing title leave only
        // loading_layout visible, and setCancelable(false) stops back presses from closing it, so
        // only code can dismiss it.
        dialog = new Dialog(ALGNMainActivity.this, R.style.Custom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.loading_layout);

        handleHomeTypeIntent();


        // Clears the first-boot flag on the first launch; commit writes it synchronously, so a
        // read right after sees false.
        preferences = getSharedPreferences("firstTimeboot", Context.MODE_PRIVATE);
        if (preferences.getBoolean("firstTimeboot", true)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firstTimeboot", false);
            editor.commit();
        }
        // The handler of an earlier instance (before a rotation, say) drops its queued refresh, so
        // that it lets go of that activity and only this instance's refresh is queued.
        if (timerHandler != null) {
            timerHandler.removeMessages(123);
        }
        // Stored in the static field, so this handler replaces the earlier instance's one for
        // every later refresh message.
        timerHandler = new MainMessageHandler(ALGNMainActivity.this);

        // Shows each server message not shown before. messagesByKey maps message id to text, and
        // ids already saved by PrefsHelper are removed first. Any exception is swallowed, so a
        // failure only skips the messages and the rest of onCreate still runs.
        try {
            if (SettingsManager.messagesByKey != null) {
                String messageIds[] = PrefsHelper.getMessages(context);
                for (int i = 0; i < messageIds.length; i++) {
                    if (SettingsManager.messagesByKey.containsKey(messageIds[i]))
                        SettingsManager.messagesByKey.remove(messageIds[i]);
                }

                // Example: saved ids [a] and map {a, b} leave {b}; b is shown, the list becomes
                // [a, b] and is saved, and the map ends empty.
                if (SettingsManager.messagesByKey.size() > 0) {
                    ArrayList<String> messagesList = new ArrayList<String>(Arrays.asList(messageIds));
                    Iterator<Map.Entry<String, String>> entries = SettingsManager.messagesByKey.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<String, String> thisEntry = entries.next();
                        String msgText = thisEntry.getValue().toString();
                        // Each remaining message gets its own dialog, so several unseen messages
                        // open several dialogs.
                        new AlertDialog.Builder(this)
                                .setMessage(msgText)
                                .setPositiveButton(android.R.string.yes, new DialogDismissListener(ALGNMainActivity.this)).show();

                        messagesList.add(thisEntry.getKey().toString());
                        // Removing through the iterator is allowed during iteration and empties
                        // the map, so a later onCreate in this process does not show the same
                        // messages again.
                        entries.remove();
                    }
                    // The ids saved earlier are kept beside the ones shown in this pass.
                    PrefsHelper.saveMessages(messagesList, context);
                }
            }
        } catch (Exception e) {
        }


        // The drawer fragment comes from the layout, so it can be found once setContentView has
        // run; its views and toggle are assigned straight into its fields below.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        mTitle = getTitle();

        // Set up the drawer.
        NavigationDrawerFragment drawerFragment = mNavigationDrawerFragment;
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerFragment.fragmentContainerView = drawerFragment.getActivity().findViewById(R.id.navigation_drawer);
        drawerFragment.drawerLayout = drawerLayout;
        // getActivity() returns this activity here, so the cast holds.
        ActionBar drawerActionBar = ((ALGNMainActivity) drawerFragment.getActivity()).getSupportActionBar();
        drawerActionBar.setDisplayHomeAsUpEnabled(true);
        drawerActionBar.setDisplayShowTitleEnabled(false);
        drawerActionBar.setHomeButtonEnabled(true);
        drawerFragment.drawerToggle = new NavigationDrawerToggle(drawerFragment, drawerFragment.getActivity(), drawerFragment.drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Open the drawer once until the user has seen it
        if (!PrefsHelper.getBoolean(drawerFragment.getActivity(), "navigation_drawer_learned", false)) {
            drawerFragment.drawerLayout.openDrawer(drawerFragment.fragmentContainerView, true);
            PrefsHelper.putBoolean(drawerFragment.getActivity(), "navigation_drawer_learned", true);
        }
        // post runs DrawerCloseRunnable after the work already queued for the drawer view, not
        // during onCreate.
        drawerFragment.drawerLayout.post(new DrawerCloseRunnable(drawerFragment));
        // Registering the toggle as drawer listener lets it track open and close events.
        drawerFragment.drawerLayout.setDrawerListener(drawerFragment.drawerToggle);


        // Only queues the first refresh when this handler has none pending.
        if (!timerHandler.hasMessages(123)) {

            Integer refreshRate = SettingsManager.refreshRates.get("settings");
            // The settings value is taken as seconds; for example 120 becomes 120000 ms. With no
            // entry the previous REFRESH_RATE stays, which is 1800000 in a fresh process.
            if (refreshRate != null)
                REFRESH_RATE = refreshRate * 1000;
            timerHandler.sendEmptyMessageDelayed(123, REFRESH_RATE);
        }


    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // update the main content by replacing fragments
        current_section = selectDrawerItem(position);
        if (current_section != null) {
            if (!current_section.equalsIgnoreCase("current_matches")) {
                MatchFeedLoader.checkAppContext(getApplicationContext(), current_section);

            }

        }
    }

    @Override
    public void onLanguageApplied() {
        NavigationDrawerFragment drawerFragment = mNavigationDrawerFragment;
        MenuAdapter adapter = drawerFragment.drawerAdapter;
        ArrayList<MenuEntry> items = adapter.items;
        if (items != null) {
            items.clear();
        }
        adapter.notifyDataSetChanged();
        drawerFragment.loadMenuItems();
        drawerFragment.drawerAdapter.notifyDataSetChanged();

    }

    /**
     * Loads a full-screen ad from the first provider and shows it as soon as it loads. Callers
     * show the loading dialog before calling, and onAdLoaded dismisses it. Each call replaces
     * interstitialAd, so onDestroy destroys only the latest one.
     */
    public void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(this, SplashFragment.interstitialPlacementId);

// Load a new ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // Interstitial Ad displayed callback
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Interstitial dismissed callback
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Fall back to the other interstitial provider
                                fallbackAd = new com.google.android.gms.ads.InterstitialAd(ALGNMainActivity.this);
                                fallbackAd.setAdUnitId(SplashFragment.oprateConfig);
                                AdRequest.Builder builder = new AdRequest.Builder();
                                fallbackAd.
                                        loadAd(builder.build());
                                fallbackAd.setAdListener(new MainInterstitialCallback(ALGNMainActivity.this));
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Show the ad once it's loaded
                                dialog.dismiss();
                                interstitialAd.show();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Ad clicked callback
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Ad impression logged callback
                            }
                        })
                        .build());
    }


    /**
     * With a network, starts the main settings load; without one, shows a dialog whose Yes button
     * calls this method again, so retries repeat until a network appears or the user picks No. The
     * dialog is created on the first offline call and reused, and it is shown only when not
     * already showing and the activity is not finishing.
     */
    public void checkConnectionAndLoad() {
        if (app.common.android.net.NetworkUtils.isNetworkAvailable(this)) {
            SettingsManager settingsManager = SettingsManager.getInstance();
            // Loads the "main" settings; results come back through onSuccess or onError.
            settingsManager.start(context, "main", this);
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(VernacularLoader.translate("No Connection"));
            alert.setMessage(VernacularLoader.translate("No Internet"));
            alert.setPositiveButton(VernacularLoader.translate("Yes"), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    checkConnectionAndLoad();
                }
            });


            alert.setNegativeButton(VernacularLoader.translate("No"), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            if (noConnectionDialog == null)
                noConnectionDialog = alert.create();
            if (!noConnectionDialog.isShowing() && !isFinishing())
                noConnectionDialog.show();
        }

    }

    public com.facebook.ads.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd fallbackAd;

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        // Dismissing here means the no-connection dialog is not left showing while the activity is
        // stopped.
        if (noConnectionDialog != null) {
            noConnectionDialog.dismiss();
        }
        super.onStop();

    }


    @Override
    public void onResume() {
        // Registers for foreground and background events, so onBackground can drop the queued
        // refresh.
        ForegroundDetector.getInstance().addListener(this);
        super.onResume();


    }

    @Override
    public void onBackPressed() {
        ActionBar actionBar = getSupportActionBar();
        mTitle = VernacularLoader.translate("Home");
        actionBar.setTitle(VernacularLoader.translate("Home"));
        Intent intent=new Intent(ALGNMainActivity.this, ALGNSplashScreen.class);
        startActivity(intent);
        finish();
        ExitTracker.onExit();


    }

    @Override
    public void onDestroy() {
        selectionCount = 0;
        if (noConnectionDialog != null) {
            noConnectionDialog.dismiss();
        }
        // The ads hold this activity; they are released with it.
        bannerAdView.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            // Only set up the action bar for this screen
            // if the drawer is not showing.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(mTitle);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            return !mNavigationDrawerFragment.isDrawerOpen();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    /**
     * Reports the device to SettingsManager.track_install_url as a GET with os_ver, app_ver,
     * model, country and user_id as query parameters. Country falls back to INDIA when no
     * contryFull preference is stored. A successful response sets track_install_flag through
     * listener, and errors are ignored by errorListener.
     */
    public void sendDeviceInfo() {
        Bundle params = new Bundle();

        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (android_id == null) {
            // A null id is replaced so user_id still carries a value.
            android_id = "NODeviceID";
        }
        String OSVersion = android.os.Build.VERSION.RELEASE;
        String model = android.os.Build.MODEL;
        String version = "";
        try {
            // If the lookup fails, version stays "".
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            version = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }


        params.putString("os_ver", OSVersion);
        params.putString("app_ver", version);
        params.putString("model", model);
        params.putString("country", PrefsHelper.getString(ALGNMainActivity.this, "contryFull", "INDIA"));

        params.putString("user_id", android_id);
        Uri.Builder report = Uri.parse(SettingsManager.track_install_url).buildUpon();
        // Parameters are appended in the Bundle's key order, which need not match the order they
        // were put.
        for (String key : params.keySet()) report.appendQueryParameter(key, params.getString(key));
        RequestSender.enqueueGet(report.toString(), listener, errorListener, Request.Method.GET);

    }

    /**
     * Created on the first offline check and reused; dismissed in onStop and onDestroy.
     */
    public AlertDialog noConnectionDialog;

    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

        }
    };
    public FrameLayout adFrame;
    /**
     * Static, so it outlives a single instance; onCreate replaces it and queues message 123,
     * onSuccess sends message 99 and onBackground removes 123.
     */
    public static Handler timerHandler;


    /**
     * Marks the install as tracked once the report request succeeds; context is the activity set
     * in onCreate.
     */
    public Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            PrefsHelper.putBoolean(context, "track_install_flag", true);
        }
    };

    /**
     * Maps the tapped position to a fragment by comparing its menu title with translated labels,
     * so both must come from the same language. The selection is counted first; if titles are not
     * loaded it returns null without touching the screen. Otherwise it returns the section key,
     * which stays null for Feedback, Rate Us and unmatched titles.
     */
    public String selectDrawerItem(int position) {

        handleHomeTypeIntent();
        selectionCount++;
        if (NavigationDrawerFragment.menuTitles == null) {
            return null;
        }

        String title = NavigationDrawerFragment.menuTitles.get(position);
        Fragment fragment = null;
        String section = null;

        // A category set by the splash screen overrides the tapped title once and is reset to 1,
        // so only one of these three checks can apply. Example: with category 3 the first
        // selection at position 0 builds a PointsTableFragment, and since selectionCount is 1 it
        // is installed without a back stack entry.
        if (ALGNSplashScreen.selectedCategory == 2) {
            ALGNSplashScreen.selectedCategory = 1;
            title = VernacularLoader.translate("Schedule");
        }
        if (ALGNSplashScreen.selectedCategory == 3) {
            ALGNSplashScreen.selectedCategory = 1;
            title = VernacularLoader.translate("Points Table");
        }
        if (ALGNSplashScreen.selectedCategory == 4) {
            ALGNSplashScreen.selectedCategory = 1;
            title = VernacularLoader.translate("Rankings");
        }
        if (title.equals(VernacularLoader.translate("Home"))) {
            fragment = new LiveMatchesFragment();

            Bundle args = new Bundle();
            // section_number is one-based: position 0 gives 1.
            args.putInt("section_number", position + 1);
            fragment.setArguments(args);

            section = "current_matches";

        } else if (title.equals(VernacularLoader.translate("Schedule"))) {
            fragment = new ScheduleFragment();

            Bundle args = new Bundle();
            args.putInt("section_number", position + 1);
            fragment.setArguments(args);

            section = "schedule";
        } else if (title.equals(VernacularLoader.translate("Recent Results"))) {


            // Recent Results shows the loading dialog and starts an interstitial before its
            // fragment is installed below.
            dialog.show();
            loadInterstitialAd();

            fragment = new RecentMatchesFragment();

            Bundle args = new Bundle();
            args.putInt("section_number", position + 1);
            fragment.setArguments(args);
            section = "recent";
        } else if (title.equals(VernacularLoader.translate("Rankings"))) {
            // A tableSectionAdMode of 2 opens Rankings without showing an interstitial first.
            if (ALGNSplashScreen.tableSectionAdMode == 2) {
                fragment = new RankingsFragment();

                Bundle args = new Bundle();
                args.putInt("section_number", position + 1);
                fragment.setArguments(args);
            } else {
                dialog.show();
                loadInterstitialAd();

                fragment = new RankingsFragment();

                Bundle args = new Bundle();
                args.putInt("section_number", position + 1);
                fragment.setArguments(args);
            }

            section = "ranking";
        } else if (title.equals(VernacularLoader.translate("Feedback"))) {
        } else if (title.equals(VernacularLoader.translate("Rate Us"))) {
            try {
                // Opens the store page through the market scheme; if no activity handles it, the
                // web page opens instead. No fragment is set, so the current screen stays.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (title.equals(VernacularLoader.translate("Points Table"))) {
            // Same rule as Rankings: a tableSectionAdMode of 2 skips the interstitial.
            if (ALGNSplashScreen.tableSectionAdMode == 2) {
                fragment = new PointsTableFragment();

                Bundle args = new Bundle();
                args.putInt("section_number", position + 1);
                fragment.setArguments(args);
            } else {
                dialog.show();
                loadInterstitialAd();

                fragment = new PointsTableFragment();

                Bundle args = new Bundle();
                args.putInt("section_number", position + 1);
                fragment.setArguments(args);
            }

            section = "pointstable";

        } else if (title.equals(VernacularLoader.translate("Settings"))) {
            dialog.show();
            loadInterstitialAd();

            fragment = new SettingsFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", position + 1);
            fragment.setArguments(args);

            section = "setting";

        }

        // popBackStack removes the top back stack entry, if any, before the new entry is added, so
        // repeated selections do not pile up entries.
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.popBackStack();
            if (position != 0) {
                fragmentManager.beginTransaction()
                        .replace(R.id.container, fragment).addToBackStack(null)
                        .commit();
            } else {
                // Home is installed only on the first selection, when selectionCount is 1. Later
                // Home taps (selectionCount 2 or more) keep the current fragment and only update
                // the title.
                if (selectionCount <= 1) {
                    fragmentManager.beginTransaction()
                            .replace(R.id.container, fragment)
                            .commit();
                } else {
                    // setTitleForPosition expects a one-based position, hence position + 1.
                    setTitleForPosition(position + 1);
                }
            }


        }

        return section;
    }


    public final void handleHomeTypeIntent() {
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("home_type")) {
            String homeType = this.getIntent().getExtras().getString("home_type");

        }
    }

    /**
     * Turns the one-based position back into a list index; with no titles loaded mTitle is kept.
     */
    public void setTitleForPosition(int position) {
        if (NavigationDrawerFragment.menuTitles != null) {
            mTitle = NavigationDrawerFragment.menuTitles.get(position - 1);
        }
    }

    @Override
    public void onError(String error) {





    }

    @Override
    public void onSuccess(String tag) {
        // Message 99 queues the next refresh while the app is in the foreground.
        timerHandler.sendEmptyMessage(99);
    }

    @Override
    public void onBackground() {
        timerHandler.removeMessages(123);
    }

    @Override
    public void onForeground() {


    }
}
