/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks, and drives a
 * repeating settings reload. init must run once with the Application before getInstance; it
 * registers the callbacks and creates settingsRefreshHandler. A pause starts a 500 ms check; if no
 * resume cancels it, the app is marked as in the background, queued reloads are removed and
 * listeners hear onBackground. The next resume after that reloads at once when a config was
 * loaded, and calls onForeground on the listeners.
 */
package app.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.net.stack.ResponseCallback;
import app.settings.SettingsManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once by init; getInstance throws until then.
     */
    public static ForegroundDetector instance;
    /**
     * A copy-on-write list lets the loops below iterate while the list changes without a
     * ConcurrentModificationException.
     */
    public static List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    /**
     * resumed means an activity has resumed since the last background check passed, and paused
     * means the latest callback was a pause; the 500 ms check needs both to be true.
     */
    public boolean resumed = false;
    public Handler handler = new Handler();
    public Runnable pendingCheck;
    public boolean paused = true;
    /**
     * Static, so the settings callbacks can read it to decide whether to queue the next reload.
     */
    public static boolean inBackground;
    public static Handler settingsRefreshHandler;

    public interface Listener {
        public void onBackground();
        public void onForeground();
    }

    public static ForegroundDetector getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
    }

    public static ForegroundDetector init(final Application application) {
        // A second call returns the existing instance without registering again, so the reload
        // uses the context of the Application passed first.
        if (instance == null) {
            inBackground = false;
            instance = new ForegroundDetector();
            application.registerActivityLifecycleCallbacks(instance);
            // Message 123 reloads the settings and reschedules itself with the configured delay
            settingsRefreshHandler = new Handler() {
                @Override
                public void dispatchMessage(Message msg) {
                    switch (msg.what) {
                        case 123:
                            SettingsManager.getInstance().start(application.getApplicationContext(), "main", new ResponseCallback() {
                                @Override
                                public void onError(String errorCode) {
                                    // On error the refresh is only rescheduled once a config has
                                    // been loaded and gives a positive "settings" rate. For
                                    // example, a rate of 30 sends the next message after 30000 ms.
                                    // As on success: none in the background, and one queued at most.
                                    if (SettingsManager.refreshRates != null && SettingsManager.configLoaded && !inBackground && !settingsRefreshHandler.hasMessages(123)) {
                                        if (SettingsManager.refreshRates.get("settings") > 0) {
                                            settingsRefreshHandler.sendEmptyMessageDelayed(123, SettingsManager.refreshRates.get("settings") * 1000);
                                        }
                                    }
                                }

                                @Override
                                public void onSuccess(String value) {
                                    // Each successful load is also reported to the listeners as
                                    // onForeground.
                                    for (Listener l : listeners) {
                                        try {
                                            l.onForeground();
                                        } catch (Exception e) {
                                        }
                                    }
                                    // A reply that arrives in the background queues nothing: the
                                    // return reloads. SettingsManager may report one load more
                                    // than once; the 123 that the first report queued stays alone.
                                    if (!inBackground && !settingsRefreshHandler.hasMessages(123) && SettingsManager.refreshRates.get("settings") > 0) {
                                        settingsRefreshHandler.sendEmptyMessageDelayed(123, SettingsManager.refreshRates.get("settings") * 1000);
                                    }
                                }
                            });
                            break;
                    }
                    // Calling super still runs any callback or handleMessage, including for
                    // messages other than 123.
                    super.dispatchMessage(msg);
                }
            };
        }
        return instance;
    }

    /**
     * Keeps at most one listener: any earlier one is dropped before the new one is added.
     */
    public void addListener(Listener listener) {
        if (!listeners.isEmpty()) {
            listeners.clear();
        }
        listeners.add(listener);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Cancelling the previous check means a quick pause, resume, pause sequence leaves only
        // the newest check pending.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        // The app counts as backgrounded when no activity resumes within 500 ms
        handler.postDelayed(pendingCheck = new Runnable() {
            @Override
            public void run() {
                // E.g. a pause at t=0 followed by a resume at 300 ms cancels this check; with no
                // resume, the app goes to the background at 500 ms.
                if (resumed && paused) {
                    resumed = false;
                    inBackground = true;
                    // Removing the queued 123 stops the periodic reload while the app is in the
                    // background.
                    if (settingsRefreshHandler != null && inBackground) {
                        settingsRefreshHandler.removeMessages(123);
                    }
                    for (Listener l : listeners) {
                        try {
                            l.onBackground();
                        } catch (Exception exc) {
                        }
                    }
                    return;
                }
            }
        }, 500);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // wasBackground is true on the first resume ever, and after a background check has passed
        // and cleared resumed.
        boolean wasBackground = !resumed;
        resumed = true;
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        if (wasBackground) {
            // Reloads only when the handler exists, the app was in the background and a config was
            // loaded; removing first keeps a single 123 queued.
            if (!(settingsRefreshHandler == null || !inBackground || !SettingsManager.configLoaded)) {
                settingsRefreshHandler.removeMessages(123);
                settingsRefreshHandler.sendEmptyMessage(123);
            }
            for (Listener l : listeners) {
                try {
                    l.onForeground();
                } catch (Exception e) {
                }
            }
            // Cleared only after the reload is queued and the listeners have run.
            inBackground = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The screens add themselves as listener on each resume; a closed one is not kept there.
        listeners.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
}
