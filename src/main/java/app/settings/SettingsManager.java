/*
 * Downloads a JSON settings document for the stored language, applies it to shared static fields,
 * then chains dictionary and location requests before reporting to a ResponseCallback. start()
 * picks the settings url and enqueues a GET. settingsListener hands the body to loadConfig, which
 * may wipe preferences or app data, and fills router lists, endpoint urls, language strings,
 * refresh rates, analytics, messages, splash and auth data. Settings failures in router mode step
 * through routerHostList and call start again. State lives in public static fields plus the one
 * instance from getInstance; loading blocks overlapping starts and started gates late responses.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bralemex.live.score.ALGNSplashScreen;

import app.ads.ScoreApplication;
import app.net.cdnauth.Authentication;
import app.net.cdnauth.CryptoHelper;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.score.ui.PrefsHelper;
import app.score.ui.VernacularLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager {
	/**
	 * Refilled by loadConfig from the reply's auth array and holds disabled entries too.
	 */
	public static ArrayList<Authentication> authEntries = new ArrayList<Authentication>();
	/**
	 * Reset by the constructor. loadConfig sets it only when the analytics object parses without
	 * an exception.
	 */
	public static boolean configLoaded = false;
	/**
	 * Both splash values come from the splash_branding object. Without one they keep their last
	 * values.
	 */
	public static long splashDelay = 0L;
	public static boolean splashBrandingEnabled = false;
	public static boolean googleAnalyticsEnabled = false;
	public static String googleAnalyticsPrefix = null;
	public static boolean inhouseAnalyticsEnabled = false;
	public static String inhouseTracker = null;
	/**
	 * Replaced with a new map only once a language object is found, so a reply without one keeps
	 * the previous map.
	 */
	public static HashMap<String, String> languageStrings = null;
	public static String pointsTableUrl = null;
	/**
	 * Keys are only overwritten, never removed, so rates from earlier replies survive when a later
	 * reply omits them.
	 */
	public static HashMap<String, Integer> refreshRates = new HashMap<String, Integer>();
	public static String locationUrl = null;
	/**
	 * Chosen by start for the current request. After a successful reply it is persisted as
	 * settings_url.
	 */
	public static String settingsUrl;
    /**
     * Each endpoint url below is built by buildUrl from the last api entry that names it. It keeps
     * its old value when no entry does.
     */
    public static String faceImagesUrl = null;
    public static String flagImagesUrl = null;
    public static String liveMatchesUrl = null;
    public static String profileUrl = null;
    public static String seriesPlayerProfileUrl = null;
    public static String profileCoverImageUrl = null;
    public static String profileImageUrl = null;
    public static String rankingsUrl = null;
    public static String recentUrl = null;
    public static String scheduleUrl = null;
    /**
     * These two are stored without the trailing slash that buildUrl adds.
     */
    public static String track_install_url = null;
    public static String update_token_url = null;
    public static String dictionary_url = null;


    /**
     * Wall-clock milliseconds when start last enqueued the settings request.
     */
    public long requestStart;
    /**
     * Set by start. Both settings listeners return at once while it is false.
     */
    public static boolean started = false;
    /**
     * Maps message id to text for messages whose ver list holds the installed versionName. It is
     * created lazily.
     */
    public static HashMap<String, String> messagesByKey = null;

	public static SettingsManager instance = null;

	/**
	 * callback, targetKey and context are overwritten on each accepted start, and every listener
	 * reports through them.
	 */
	public ResponseCallback callback;
	public String targetKey;
    public Context context;

    /**
     * An empty url with index -1 means no router host is in use. Otherwise the index points into
     * routerHostList.
     */
    public static String current_router_url = null;
    public static int current_router_index = -1;
    public static ArrayList<String> routerHostList = new ArrayList<String>();
    public static ArrayList<String> routerUrlList = new ArrayList<String>();

    /**
     * True while the current settings request went to a router url. It decides whether a failure
     * retries.
     */
    public boolean routerFallback;

	/**
	 * Depth-first delete: children go before their directory. It returns false at the first child
	 * that fails, leaving later siblings and the parent in place.
	 */
	public static boolean deleteRecursively(File directory) {
		if (directory.isDirectory())
        {
            String[] files = directory.list();
            for (String file : files) {
                if (!deleteRecursively(new File(directory, file))) {
                    return false;
                }
            }
        }
        return directory.delete();
	}

	/**
	 * Creates the shared instance on first use. Because the constructor resets configLoaded, only
	 * that first call resets it.
	 */
	public static SettingsManager getInstance() {
		if (instance == null) {
			instance = new SettingsManager();
		}

		return instance;
	}

	public static String buildUrl(JSONObject api, String name) {
		String url = "";
		try {
			String baseUrl = api.get("url").toString();
			String prefix = api.get("prefix").toString();
			JSONObject details = api.getJSONObject("details");
			String path = details.getString(name);
			if (!path.endsWith("/")) {
                path += "/";
            }

            if (!baseUrl.equals("")) {
                url = baseUrl + "/" + prefix + "/" + path;
            } else if (prefix.equals("")) {
				url = path;
			} else {
				url = prefix + "/" + path;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return url;
	}

	/**
	 * Throws when the reply is not JSON, or when constants, burst_cache_id, reset_app_id or apis
	 * is missing. Most other sections are parsed in their own try blocks, so a bad section leaves
	 * its fields as they were. A normal return is always "11".
	 */
	public static String loadConfig(String data, Context context) throws Exception {

        JSONObject rootData = new JSONObject(data);
        JSONObject routerObj;
        JSONObject constantObj = rootData.getJSONObject("constants");
        int cacheId = constantObj.getInt("burst_cache_id");
        // The default of 100 means a first run whose cache id differs from 100 still goes through
        // the clearing step.
        int savedCacheVersion = PrefsHelper.getInt(context, "burst_cache", 100);

        // A changed cache id clears the main preferences file. Only language, country code,
        // country name, the version name and the new cache id are written back.
        if(savedCacheVersion != cacheId){
            SharedPreferences spref = context.getApplicationContext().getSharedPreferences("CricBuzz",Context.MODE_PRIVATE);
            String language = spref.getString("language", null);
            String countryFull = spref.getString("contryFull", "");
            String countryCode = spref.getString("contryCode", "");


            String cVersion = "";
            // Reads the installed versionName. If the package lookup fails, the version stays "".
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                cVersion = packageInfo.versionName;
            }catch (PackageManager.NameNotFoundException ne){

            }

            SharedPreferences.Editor editor = spref.edit();
            // The editor's clear is applied before its puts on commit, so only the keys re-put
            // below survive.
            editor.clear();
            editor.putInt("burst_cache", cacheId);
            if(language!=null)
            editor.putString("language", language);
			editor.putString("CricBuzzVersion", cVersion);
			editor.putString("contryCode", countryCode);
			editor.putString("contryFull", countryFull);
            editor.commit();


        }

        int appId = constantObj.getInt("reset_app_id");
        // 1000 marks "no id stored": the first run just records the server id without wiping
        // anything.
        int savedAppId = PrefsHelper.getInt(context, "APP_ID",1000);

        if(savedAppId == 1000){
            PrefsHelper.putInt(context, "APP_ID", appId);
        }
        else if(savedAppId!=appId){

            // A changed app id deletes every directory under the app's data directory (the parent
            // of the cache directory) except lib. It then resets VernacularLoader, keeps only
            // APP_ID in preferences, clears the messages file and relaunches the splash screen.
            // Parsing continues afterwards.
            File file = new File(context.getCacheDir().getParent());
            if (file.exists()) {
                String[] nonLibraryDirectories= file.list();
                for (String nonLibraryDirectory : nonLibraryDirectories) {
                    if(!nonLibraryDirectory.equals("lib")) {
                        deleteRecursively(new File(file, nonLibraryDirectory));
                    }
                }
            }

            VernacularLoader.reset();

            // APP_ID is re-put so the next reply with the same id takes neither branch.
            SharedPreferences spref= context.getApplicationContext().getApplicationContext().getSharedPreferences("CricBuzz", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = spref.edit();
            editor.clear();
            editor.putInt("APP_ID", appId);
            editor.commit();

            //messages clear
            SharedPreferences sp = context.getApplicationContext().getSharedPreferences("CricBuzzMessages", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorMsg = sp.edit();
            editorMsg.clear();
            editorMsg.commit();


            // CLEAR_TASK with NEW_TASK empties the back stack so the splash screen becomes the
            // root activity.
            Intent intent = new Intent(context, ALGNSplashScreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Activity)ScoreApplication.appContext).startActivity(intent);
            ((Activity)ScoreApplication.appContext).finish();

        }
        // Reset first, so an exception in the router block leaves no router url set.
        current_router_url = "";
        try{
            if(rootData.has("router")) {

                JSONArray routerObjs = rootData.getJSONArray("router");
                // Each router object with a url array replaces routerUrlList as a whole, so the
                // last such object wins. A replace key empties routerHostList.
                for (int l = 0; l < routerObjs.length(); l++) {
                    routerObj = routerObjs.getJSONObject(l);
                    if(routerObj.has("url")) {
                        JSONArray urlsObj = routerObj.getJSONArray("url");
                        routerUrlList.clear();
                        for (int k = 0; k < urlsObj.length(); k++) {
                            routerUrlList.add(urlsObj.getString(k));
                        }
                    }
                    if (routerObj.has("replace")) {
                        routerHostList.clear();
                    }
                }
            }

            String old_settings_url = PrefsHelper.getString(context,"settings_url","");
            for(int i=0;i< routerUrlList.size();i++) {
                String default_url = "https://" + routerUrlList.get(i) + "/";
                if(!default_url.equals(settingsUrl) && ("https://" + routerUrlList.get(i) + "/").equals(old_settings_url)) {
                    old_settings_url.equals("");
                }

                // For a non-empty routerUrlList this points the router at the first host with
                // index 0. If routerHostList is empty, get throws into the catch below and
                // current_router_url stays "".
                current_router_url = "https://" + routerHostList.get(0) + "/";
                current_router_index = 0;



            }
        }catch(Exception e){
            e.printStackTrace();
        }


        // A missing apis array, or an entry without details, throws out of loadConfig.
        // settingsListener turns that into onError.
        JSONArray apis = rootData.getJSONArray("apis");
        for (int k = 0; k < apis.length(); k++) {
            JSONObject api = apis.getJSONObject(k);
            JSONObject endpoints = api.getJSONObject("details");

            if(endpoints.has("schedule")) {
                scheduleUrl = SettingsManager.buildUrl(api, "schedule");
            }
	        if(endpoints.has("live_matches")) {
		        liveMatchesUrl = SettingsManager.buildUrl(api, "live_matches");
	        }
            if(endpoints.has("recent")){
                recentUrl = SettingsManager.buildUrl(api, "recent");
            }
            if(endpoints.has("dictionary")){
                dictionary_url = SettingsManager.buildUrl(api, "dictionary");
            }
            if(endpoints.has("profile")){
                profileUrl = SettingsManager.buildUrl(api, "profile");
            }
            if(endpoints.has("series_player_profile")){
                seriesPlayerProfileUrl = SettingsManager.buildUrl(api, "series_player_profile");
            }

            if(endpoints.has("update_token")) {
                update_token_url = SettingsManager.buildUrl(api, "update_token");
                // Strips the slash buildUrl appended, e.g. "h/api/token/" becomes "h/api/token".
                if(update_token_url.endsWith("/")){
                    update_token_url = update_token_url.substring(0, update_token_url.length()-1);
                }
            }
            if(endpoints.has("track_install")) {
                track_install_url = SettingsManager.buildUrl(api, "track_install");
                if(track_install_url.endsWith("/")){
                    track_install_url = track_install_url.substring(0, track_install_url.length()-1);
                }
            }
            if(endpoints.has("location")) {
                locationUrl = SettingsManager.buildUrl(api, "location");
            }
            if(endpoints.has("face_images")){
                faceImagesUrl = SettingsManager.buildUrl(api, "face_images");
            }
            if(endpoints.has("profile_image_url")){
                profileImageUrl = SettingsManager.buildUrl(api, "profile_image_url");
            }
            if(endpoints.has("flag_images")){
                flagImagesUrl = SettingsManager.buildUrl(api, "flag_images");
            }
            if(endpoints.has("profile_cover_image_url")){
                profileCoverImageUrl = SettingsManager.buildUrl(api, "profile_cover_image_url");
            }

            if(endpoints.has("points_table")){
                pointsTableUrl = SettingsManager.buildUrl(api, "points_table");
            }

            if(endpoints.has("rankings")){
                rankingsUrl = SettingsManager.buildUrl(api, "rankings");
            }



        }

        try{
            JSONObject language = rootData.getJSONObject("language");

            // Copies every key of the language object as a string. One non-string value aborts the
            // copy, leaving a partly filled map.
            Iterator<String> keys= language.keys();
            languageStrings = new HashMap<String, String>();

            while(keys.hasNext()) {
                String key = keys.next();
        	    languageStrings.put(key, language.getString(key));
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            // Any failure here is swallowed silently. Rates put before the failing key are kept.
            JSONObject refreshRate = rootData.getJSONObject("refresh_rate");
            if(refreshRate.has("commentary")) {
                refreshRates.put("commentary", refreshRate.getInt("commentary"));
            }

            if(refreshRate.has("livematches")) {
                refreshRates.put("livematches", refreshRate.getInt("livematches"));
            }
            if(refreshRate.has("pull_to_refresh_disable")) {
                refreshRates.put("pull_to_refresh_disable", refreshRate.getInt("pull_to_refresh_disable"));
            }
            if(refreshRate.has("scorecard")) {
                refreshRates.put("scorecard", refreshRate.getInt("scorecard"));
            }
            if(refreshRate.has("settings")) {
                refreshRates.put("settings", refreshRate.getInt("settings"));
            }
        }catch(Exception e){}

        try{
            if(constantObj.has("update_token")) {
	            constantObj.getBoolean("update_token");
            }
            if(constantObj.has("ga_id")) {
	            constantObj.getString("ga_id");
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            // google needs enabled, id and prefix. inhouse keeps only the first tracker. An
            // exception here skips both configLoaded = true and the message clearing below.
            JSONObject analytics = rootData.getJSONObject("analytics");
            if(analytics.has("google")) {
                JSONObject google = analytics.getJSONObject("google");
                googleAnalyticsEnabled = google.getBoolean("enabled");
                String id = google.getString("id");
                googleAnalyticsPrefix = google.getString("prefix");
            }
            if(analytics.has("inhouse")) {
                JSONObject inhouse = analytics.getJSONObject("inhouse");
                inhouseAnalyticsEnabled = inhouse.getBoolean("enabled");
                JSONArray inhouseTrackers = inhouse.getJSONArray("tracker");
                inhouseTracker = inhouseTrackers.get(0).toString();
            }

            configLoaded = true;


            // Clearing before the messages loop means that, after a clean analytics parse, only
            // this reply's messages remain.
            if(messagesByKey != null) {
                messagesByKey.clear();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        if(rootData.has("messages")) {

            JSONArray messagesList = rootData.getJSONArray("messages");

            for (int k = 0; k < messagesList.length(); k++) {
                try {
                    JSONObject messageInfo = messagesList.getJSONObject(k);
                    JSONArray versions = messageInfo.getJSONArray("ver");
                    boolean found = false;
                    // Example: ver ["1.2", "1.3"] with installed versionName "1.3" matches on the
                    // second entry and adds the message.
                    for (int m = 0; m < versions.length(); m++) {
                        String version = versions.getString(m);
                        String cVersion = "";
                        try {
                            PackageManager pm = context.getPackageManager();
                            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                            cVersion = packageInfo.versionName;
                        }catch (PackageManager.NameNotFoundException ne){

                        }
                        if (version.equals(cVersion)) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        if (messagesByKey == null) {
                            messagesByKey = new HashMap<String, String>();
                        }
                        // A repeated id overwrites the earlier text.
                        messagesByKey.put(messageInfo.getString("id"), messageInfo.getString("txt"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        if(rootData.has("splash_branding")) {
            try {
                JSONObject splashBranding = rootData.getJSONObject("splash_branding");
                // enable_branding is stored before delay is read, so a missing delay leaves the
                // new flag with the old delay.
                splashBrandingEnabled = splashBranding.getBoolean("enable_branding");
                splashDelay = splashBranding.getLong("delay");
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        try{
			// Each call refills authEntries from this reply. Only its enabled entries go into
			// CryptoHelper.authentications, keyed by key, so a later entry replaces an earlier
			// one. A bad entry stops the loop and skips the copy step.
			if(rootData.has("auth")) {
                JSONArray authList = rootData.getJSONArray("auth");
                authEntries.clear();
                for (int k = 0; k < authList.length(); k++) {
                    JSONObject authObj = authList.getJSONObject(k);
	                String key = authObj.getString("key");
	                JSONObject authJson = authObj.getJSONObject("auth");
	                Authentication authentication = new Authentication(key, authJson.getString("type"), authJson.getBoolean("enabled"));
                    authEntries.add(authentication);
                }
                CryptoHelper.authentications.clear();
                for (int k=0; k<authEntries.size(); k++) {
                    Authentication authentication = authEntries.get(k);
                    if (authentication.enabled) {
                        CryptoHelper.authentications.put(authentication.key, authentication);
                    }
                }
            }
        }catch(Exception e){}

        // settingsListener compares against this exact literal to choose between onError and the
        // follow-up requests.
        return "11";
    }
	
	public SettingsManager() {
		configLoaded = false;
	}

	/**
	 * True from enqueueing the settings request until its response or error arrives. start does
	 * nothing while it is set.
	 */
	public boolean loading;
    public void start(final Context context, String key, ResponseCallback callback) {


        if (!loading) {

	        started = true;
	        loading = true;
	        this.callback = callback;
	        this.targetKey = key;
            this.context = context;
            String language = PrefsHelper.getString(context, "language", "english");

            settingsUrl = "";
            // A router url set by loadConfig or settingsErrorListener takes precedence over the
            // stored url and marks this request as a router attempt.
            if(SettingsManager.current_router_url != null && SettingsManager.current_router_url.trim().length()>0) {
                settingsUrl = SettingsManager.current_router_url;
                routerFallback = true;
            } else {
                settingsUrl = PrefsHelper.getString(this.context, "settings_url", "");
                if (settingsUrl.equalsIgnoreCase("")) {
                    // Hard-coded fallback used when no url has been stored yet.
                    settingsUrl = "https://smapps.cricbuzz.com/cbzvernacular/settings/";
                }
            }

            requestStart = System.currentTimeMillis();
  
            RequestSender.enqueueGet(settingsUrl + language, settingsListener, settingsErrorListener, Request.Method.GET);

            return;

        }

    }

	/**
	 * Applies the settings reply, then starts the dictionary request and sometimes a location
	 * request. Any exception becomes onError with its toString.
	 */
	public Response.Listener<String> settingsListener = new Response.Listener<String>() {

        public void onResponse(String response) {
            // Cleared before anything else so that later callbacks may call start again.
            loading = false;

	        if(!started){
		        return;
	        }
            String status = "0";
            try {
                status = SettingsManager.loadConfig(response, context);
                if(status!="11"){
                    callback.onError(status);
                }else{
                    // Follow-up dictionary and location requests run on the normal path and via a
                    // router url alike. When a country is stored, the caller receives onSuccess
                    // here and again from a later response, so callbacks must tolerate repeats.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("CricBuzzVernacular", Context.MODE_PRIVATE);
                    // The state value comes from a separate preferences file. It only decides
                    // whether a location request is sent here.
                    String state = sharedPreferences.getString("state", "NA");
                    if(state.equalsIgnoreCase("available")) {
                        String locationKey = PrefsHelper.getString(context, "contryFull", "");
                        if (locationKey == null)
                            callback.onSuccess(targetKey);
                        if (!PrefsHelper.getString(context, "contryFull", "").equals(""))
                            callback.onSuccess(targetKey);
                        RequestSender.enqueueGet(SettingsManager.locationUrl, locationListener, locationErrorListener, Request.Method.GET);
                    }
                    RequestSender.enqueueGet(SettingsManager.dictionary_url, dictionaryListener, dictionaryErrorListener, Request.Method.GET);
                    // After a successful reply the url that worked is persisted and router mode is
                    // switched off, so the next start uses the stored url.
                    routerFallback = false;
                    PrefsHelper.putString(context, "settings_url", settingsUrl);
                    SettingsManager.current_router_url = "";
                    SettingsManager.current_router_index = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(e.toString());
            }
        }
    };
    /**
     * Builds a VernacularLoader from the reply. It then fetches the location when a location url
     * exists and no country is stored; otherwise it reports success.
     */
    public Response.Listener<String> dictionaryListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            new VernacularLoader(response);
            if (locationUrl != null && (PrefsHelper.getString(context, "contryFull", "").equals(""))) {
                RequestSender.enqueueGet(SettingsManager.locationUrl, locationListener, locationErrorListener, Request.Method.GET);
            } else {
                callback.onSuccess(targetKey);
            }
        }
    };

    /**
     * Saves the country code and full name from the reply. A JSON error is only printed, and
     * onSuccess is still sent.
     */
    public Response.Listener<String> locationListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject loc = new JSONObject(response);
                PrefsHelper.putString(context, "contryCode", loc.getString("country"));
                PrefsHelper.putString(context, "contryFull", loc.getString("country_full"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.onSuccess(targetKey);
        }
    };
    /**
     * A location failure is passed to the caller as onError with the error's text.
     */
    public Response.ErrorListener locationErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            callback.onError(error.toString());
        }
    };
    /**
     * Handles settings request failures. In router mode it moves to the next host or leaves router
     * mode, and retries through start.
     */
    public Response.ErrorListener settingsErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            loading = false;

            if(!started){
                return;
            }

            if(routerFallback) {
                // Hosts are tried in order. With hosts [a, b], a failure at index 0 moves to b. A
                // failure at index 1 turns the router off and retries with the stored or default
                // url. onError is still reported for each failure.
                if(SettingsManager.current_router_index >= 0 && SettingsManager.current_router_index < SettingsManager.routerHostList.size()-1) {
                    // The pre-increment advances the index and builds the next host url in one
                    // step.
                    SettingsManager.current_router_url = "https://" + SettingsManager.routerHostList.get(++SettingsManager.current_router_index) + "/";
                } else {
                    routerFallback = false;
                    SettingsManager.current_router_url = "";
                    SettingsManager.current_router_index = -1;
                }
                // loading is already false, so this call enqueues a new request right away.
                SettingsManager.this.start(context, SettingsManager.this.targetKey, SettingsManager.this.callback);
            }
            // Reached on every failure, including those that just scheduled a retry above.
            callback.onError(error.getMessage());
        }
    };
    /**
     * A dictionary failure still tries the location when no country is stored. The caller can then
     * get onSuccess from locationListener even though the dictionary failed.
     */
    public Response.ErrorListener dictionaryErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (locationUrl != null && (PrefsHelper.getString(context, "contryFull", "").equals(""))) {
                RequestSender.enqueueGet(SettingsManager.locationUrl, locationListener, locationErrorListener, Request.Method.GET);
            } else {
                callback.onError(error.getMessage());
            }

        }
    };
}
