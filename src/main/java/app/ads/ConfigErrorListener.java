/*
 * Volley error listener for the configuration request; errors are ignored and nothing is retried.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ConfigErrorListener implements Response.ErrorListener {
    public ConfigErrorListener(SplashFragment fragment) {}
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
