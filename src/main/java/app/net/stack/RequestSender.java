/*
 * Keeps one static Volley RequestQueue tied to the application context. Every request goes through
 * enqueueGet, which asks getQueue for the queue and adds a StringRequest to it. getQueue remakes
 * the queue whenever the application context differs from the one it was made with, stopping the
 * old queue first.
 */
package app.net.stack;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.ads.ScoreApplication;

/**
 * Sends every string request of the app on one Volley queue, made for the running application.
 */
public class RequestSender {
    public static RequestQueue queue;
    /**
     * Compared by identity in getQueue to decide whether the queue must be remade.
     */
    public static Context queueContext;

    /** The queue of this application, made (and an earlier application's one stopped) on first use. */
    public static RequestQueue getQueue(Context context) {
        Context application = context.getApplicationContext();
        if (queue == null || queueContext != application) {
            if (queue != null) {
                queue.stop();
            }
            queue = Volley.newRequestQueue(application);
            queueContext = application;
        }
        return queue;
    }

    /** Queues one string request with the given Request.Method. The listeners are called on the main thread. */
    public static void enqueueGet(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int method) {
        // ScoreApplication.appContext must be set before the first request, because getQueue calls
        // getApplicationContext on it.
        getQueue(ScoreApplication.appContext).add(new StringRequest(method, url, listener, errorListener));
    }

    public static void send(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int method) {
        enqueueGet(url, listener, errorListener, method);
    }
}
