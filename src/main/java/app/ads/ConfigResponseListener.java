/*
 * Parses the remote configuration JSON that SplashFragment requests and checks that it names this
 * app's package. It then copies its strings into SplashFragment's static fields, starts the
 * StartApp SDK and begins loading a Facebook interstitial whose SplashInterstitialListener carries
 * the splash flow on. When a package check fails, the hosting activity is finished. A malformed
 * body only prints the stack trace and leaves the activity open with no ad loading.
 */
package app.ads;

import com.android.volley.Response;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseListener implements Response.Listener {

    public final SplashFragment fragment;
        public ConfigResponseListener(SplashFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object result) {
        // Volley's raw Listener type delivers Object; ConfigRequest is a StringRequest, so the
        // value is the response body as a String.
        String response = (String) result;

        try {
            JSONObject data = new JSONObject(response);

            // The remote configuration is only applied when it names this app's package
            SplashFragment.remoteHostPackage = data.getString(fragment.packageJsonKey);
            // Three checks: the configured package, the running package, and their equality. If
            // any one fails, fragment.getActivity() is finished and nothing below is applied.
            if ("com.bralemex.live.score".equals(SplashFragment.remoteHostPackage)) {
                if ("com.bralemex.live.score".equals(fragment.getActivity().getPackageName())) {
                    if (fragment.getActivity().getPackageName().equals(SplashFragment.remoteHostPackage)) {
                        // getString throws JSONException for a missing key, which skips every
                        // assignment after it; fields set before that key keep their new values
                        // and the rest stay as they were.
                        SplashFragment.atlasConfig = data.getString("atlas");
                        SplashFragment.hajConfig = data.getString("haj");
                        SplashFragment.interstitialPlacementId = data.getString("mola");
                        SplashFragment.moonConfig = data.getString("moon");
                        SplashFragment.livesConfig = data.getString("lives");
                        SplashFragment.oprateConfig = data.getString("oprate");
                        SplashFragment.startAppId=data.getString("lower");
                        // StartApp is initialised with the id read on the line above, so
                        // startAppId must be assigned first; the age and gender preferences are
                        // fixed values, not taken from the response.
                        StartAppSDK.init(fragment.getActivity(), SplashFragment.startAppId, new SDKAdPreferences()
                                .setAge(35)
                                .setGender(SDKAdPreferences.Gender.FEMALE));
                        // Turns off StartApp's own splash ad.
                        StartAppAd.disableSplash();
                        SplashFragment.dairyConfig = data.getString("dairy");
                        SplashFragment.milkConfig = data.getString("milk");
                        SplashFragment.adsConfig = data.getString("ads");
                        // The placement id comes from the "mola" value stored above; the instance
                        // is kept on the fragment and loaded with a listener bound to the same
                        // fragment.
                        fragment.interstitialAd = new InterstitialAd(fragment.getActivity(), SplashFragment.interstitialPlacementId);
                        final InterstitialAd interstitialAd = fragment.interstitialAd;
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                                        .withAdListener(new SplashInterstitialListener(fragment))
                                        .build());

                    } else {
                        fragment.getActivity().finish();
                    }
                } else {
                    fragment.getActivity().finish();
                }

            } else {
                fragment.getActivity().finish();
            }

        } catch (JSONException e) {
            // Any parse error ends up here, and no request is made again.
            e.printStackTrace();
        }
    }
}
