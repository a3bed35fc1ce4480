/*
 * Volley string request for the remote configuration that adds two headers from the fragment:
 * packageHeaderKey paired with the app's package name, and headerKey paired with headerValue.
 */
package app.ads;

import android.annotation.TargetApi;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ConfigRequest extends StringRequest {
    public final SplashFragment fragment;

    public ConfigRequest(SplashFragment fragment, int method, String url,
                         Response.Listener listener,
                         Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

        /**
         * Called by Volley when the request is sent; a new map is built on each call, so the
         * header fields are read from the fragment at that moment.
         */
        @Override
        @TargetApi(21)
        public Map<String, String> getHeaders() {
            HashMap<String, String> params = new HashMap<>();

            params.put(fragment.packageHeaderKey, "com.bralemex.live.score");
            params.put(fragment.headerKey, fragment.headerValue);

            return params;
        }

}
