/*
 * Test harness around FeedServer. Each Feed owns a temp folder that the server serves, so put
 * writes a file and url names it. start also points the app's stored settings URL at the server
 * and resets SettingsManager's static state, so every test begins from a fresh config load.
 * settings writes a minimal settings document plus the dictionary and location files the app
 * fetches next. await polls a condition while running the main looper, since Volley answers arrive
 * there.
 */
package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import app.ads.SplashFragment;
import app.settings.SettingsManager;
import stubs.feed.FeedServer;

/** Test helper: the stubs/feed file server in-process on 127.0.0.1 over a temp folder, and the app pointed at it. */
public final class Feed {
    /**
     * Root of the served tree: a request for url(p) is answered from folder.resolve(p).
     */
    private final Path folder;
    private final FeedServer server;

    private Feed(Path folder, FeedServer server) {
        this.folder = folder;
        this.server = server;
    }

    /**
     * Starts the server on a free port and stores settings_url (prefs "CricBuzz") = url("settings/"),
     * with the app's version, so that the splash's wipe on a version change keeps it.
     */
    public static Feed start() {
        try {
            Path folder = Files.createTempDirectory("feed");
            // Port 0 lets the server pick the port, which url and sample later read back through
            // server.port().
            Feed feed = new Feed(folder, new FeedServer(folder, 0));
            RuntimeEnvironment.getApplication().getSharedPreferences("CricBuzz", Context.MODE_PRIVATE)
                    .edit().putString("settings_url", feed.url("settings/")).putString("CricBuzzVersion", "3.1").commit();
            // SettingsManager keeps its singleton and router URL in statics, so these are cleared
            // to make the next getInstance read the new settings_url.
            SettingsManager.instance = null;
            SettingsManager.current_router_url = "";
            return feed;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the file served at path, e.g. put("api/live/index", json). */
    public Feed put(String path, String body) {
        try {
            Path file = folder.resolve(path);
            // Parent folders are created on demand; for example, put("api/live/index", ...)
            // creates api/live first.
            Files.createDirectories(file.getParent());
            Files.write(file, body.getBytes(StandardCharsets.UTF_8));
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The file served at path, e.g. read("settings/english"). */
    public String read(String path) {
        try {
            return new String(Files.readAllBytes(folder.resolve(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.port() + "/" + path;
    }

    /** Reads stubs/feed/sample/path with its http://127.0.0.1:8080 pointed at this server. */
    public String sample(String path) {
        try {
            // The path is relative to the working directory, so tests must run from the project
            // root for stubs/feed/sample to resolve.
            return new String(Files.readAllBytes(Path.of("stubs/feed/sample", path)), StandardCharsets.UTF_8)
                    .replace("http://127.0.0.1:8080", "http://127.0.0.1:" + server.port());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes settings/english and settings/hindi whose apis[0] names this server (url without the
     * trailing slash, since SettingsManager.buildUrl joins url + "/" + prefix + "/" + path) with prefix
     * "api" and details dictionary, location and the given (name, path) pairs; e.g.
     * settings("live_matches", "live") gives liveMatchesUrl = url("api/live/"). Also writes
     * api/dictionary/index and api/location/index.
     */
    public Feed settings(String... endpoints) {
        try {
            JSONObject details = new JSONObject().put("dictionary", "dictionary").put("location", "location");
            // Reads the arguments as (name, path) pairs; with an odd count the last name has no
            // path and is skipped.
            for (int i = 0; i + 1 < endpoints.length; i += 2) {
                details.put(endpoints[i], endpoints[i + 1]);
            }
            JSONObject api = new JSONObject().put("url", "http://127.0.0.1:" + server.port())
                    .put("prefix", "api").put("details", details);
            // Both languages are served with the same body, so switching language alone changes
            // nothing unless a test overwrites one file.
            JSONObject language = new JSONObject().put("english", "English").put("hindi", "Hindi");
            String settings = new JSONObject()
                    .put("apis", new JSONArray().put(api))
                    .put("constants", new JSONObject().put("burst_cache_id", 100).put("reset_app_id", 1))
                    .put("language", language)
                    .put("refresh_rate", new JSONObject().put("livematches", 60).put("commentary", 30)
                            .put("settings", 1800).put("pull_to_refresh_disable", 10).put("scorecard", 30))
                    .put("analytics", new JSONObject())
                    .toString();
            put("settings/english", settings);
            put("settings/hindi", settings);
            put("api/dictionary/index", "{\"english\":{\"home\":\"Home\",\"schedule\":\"Schedule\"},"
                    + "\"hindi\":{\"home\":\"Home\",\"schedule\":\"Schedule\"}}");
            put("api/location/index", "{\"country\":\"IN\",\"country_full\":\"India\"}");
            return this;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop();
    }

    /** Sets SplashFragment's static config fields as the remote-config answer would. */
    public static void passConfigCheck() {
        // The values are fixed markers: adsConfig and dairyConfig are "0" and milkConfig names a
        // local host, so the app makes no outside ad calls.
        SplashFragment.atlasConfig = "test-atlas";
        SplashFragment.hajConfig = "test-haj";
        SplashFragment.interstitialPlacementId = "test-mola";
        SplashFragment.moonConfig = "test-moon";
        SplashFragment.livesConfig = "test-lives";
        SplashFragment.oprateConfig = "test-oprate";
        SplashFragment.startAppId = "test-lower";
        SplashFragment.dairyConfig = "0";
        SplashFragment.milkConfig = "http://127.0.0.1/";
        SplashFragment.adsConfig = "0";
    }

    /** Idles the main looper (Volley delivers there) until done, waiting for its network threads; fails after 30 s. */
    public static void await(BooleanSupplier done) {
        // The deadline uses the wall clock, not the looper clock, so it counts real time spent on
        // network threads.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Runs every task now due on the main looper, which is where Volley posts its answers.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("feed: timed out");
            }
            try {
                // The short sleep lets server and network threads move forward between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
