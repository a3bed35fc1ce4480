package app.ads;

import android.annotation.TargetApi;

import java.util.HashMap;
import java.util.Map;

public class ConfigRequest extends i.b.b.w.m_2 {
    public final SplashFragment fragment;

    public ConfigRequest(SplashFragment fragment, int method, String url,
                         i.b.b.q.b listener,
                         i.b.b.q.a errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

        @Override
        @TargetApi(21)
        public Map<String, String> q() {
            HashMap<String, String> params = new HashMap<>();

            params.put(fragment.packageHeaderKey, "com.bralemex.live.score");
            params.put(fragment.headerKey, fragment.headerValue);

            return params;
        }

}
