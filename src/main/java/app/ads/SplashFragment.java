/*
 * Starts the app's splash sequence. When its view is created, it decodes the request URL and the
 * header and JSON key names from encoded strings, then checks connectivity. With a network it
 * posts a ConfigRequest through a Volley queue, and ConfigResponseListener fills the static
 * configuration fields. Without one it shows a non-cancelable dialog whose Retry button repeats
 * the check and whose Back key finishes the activity. The static fields are shared with the ad
 * listeners and stay null until a response has been applied.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.InterstitialAd;
import com.bralemex.live.score.R;

public class SplashFragment extends Fragment {

    /**
     * The host package from remote configuration.
     */
    public static String remoteHostPackage;
    /**
     * URL of the configuration request, decoded in onCreateView.
     */
    public String requestKey;
    /**
     * JSON key whose value in the response must equal the package name.
     */
    public String packageJsonKey;
    /**
     * Header names and value sent by ConfigRequest; all three are set in onCreateView before the
     * first request is made.
     */
    public String packageHeaderKey;
    public String headerKey;
    public String headerValue;
    /**
     * A new dialog is created on each offline check; RetryClickListener and BackKeyListener
     * dismiss whichever instance is current.
     */
    public Dialog noInternetDialog;
    /**
     * Created on the first connected check and reused for every later one.
     */
    public RequestQueue requestQueue;
    /**
     * Configuration strings copied from the response by ConfigResponseListener; they are static so
     * the splash activity and the ad listeners can read them.
     */
    public static String atlasConfig;
    public static String hajConfig;
    public static String moonConfig;
    public static String livesConfig;
    public static String oprateConfig;
    public static String dairyConfig;
    public static String milkConfig;
    public static String adsConfig;
    public static String interstitialPlacementId;
    public static String startAppId;

    /**
     * Facebook interstitial, created only after the configuration has been applied.
     */
    public InterstitialAd interstitialAd;


    /**
     * The ad controller to show ad.
     */
    public com.google.android.gms.ads.InterstitialAd adController;


    public SplashFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Each encoded string is decoded the same way: dashes are removed, then every three
        // characters give one output character, the last two read as a hex byte and XORed with the
        // first, which is a decimal digit. The length without dashes must be a multiple of three
        // and each group must start with a digit, or substring or parseInt throws.
        String packageJsonKeyCode = "979-766-66d-768";
        String packageJsonKeyString = packageJsonKeyCode.replace("-", "");
        String remoteConfigJsonKey = "";
        for (int pos = 0; pos < packageJsonKeyString.length(); ) {
            String ddd = packageJsonKeyString.substring(pos + 1, pos + 3);
            pos = pos + 3;
            int decimal = Integer.parseInt(ddd, 16);
            int binary = Integer.parseInt(String.valueOf(packageJsonKeyString.charAt(pos - 3)));
            int oneByteAscii = decimal ^ binary;
            char ch = (char) oneByteAscii;
            remoteConfigJsonKey = remoteConfigJsonKey + ch;
        }
        packageJsonKey = remoteConfigJsonKey;


        String packageHeaderCode = "263-979-676-866-667-66b-267";
        String packageHeaderString = packageHeaderCode.replace("-", "");
        String packageHeaderKeyString = "";
        for (int pos = 0; pos < packageHeaderString.length(); ) {
            String ddd = packageHeaderString.substring(pos + 1, pos + 3);
            pos = pos + 3;
            int decimal = Integer.parseInt(ddd, 16);
            int binary = Integer.parseInt(String.valueOf(packageHeaderString.charAt(pos - 3)));
            int oneByteAscii = decimal ^ binary;
            char ch = (char) oneByteAscii;
            packageHeaderKeyString = packageHeaderKeyString + ch;
        }
        packageHeaderKey = packageHeaderKeyString;

        String keyCode = "366-46a-576-87d-173-461";
        String keyString = keyCode.replace("-", "");
        String remoteValueConfigKeyString = "";
        for (int pos = 0; pos < keyString.length(); ) {
            String ddd = keyString.substring(pos + 1, pos + 3);
            pos = pos + 3;
            int decimal = Integer.parseInt(ddd, 16);
            int binary = Integer.parseInt(String.valueOf(keyString.charAt(pos - 3)));
            int oneByteAscii = decimal ^ binary;
            char ch = (char) oneByteAscii;
            remoteValueConfigKeyString = remoteValueConfigKeyString + ch;
        }
        headerKey = remoteValueConfigKeyString;


        String valueCode = "766-373-575-864-56c-96a-766-175-66f-669-56b-35c-663-97b-577-768-173";
        String valueString = valueCode.replace("-", "");
        String remoteValueConfigKeyString2 = "";
        for (int pos = 0; pos < valueString.length(); ) {
            String ddd = valueString.substring(pos + 1, pos + 3);
            pos = pos + 3;
            int decimal = Integer.parseInt(ddd, 16);
            int binary = Integer.parseInt(String.valueOf(valueString.charAt(pos - 3)));
            int oneByteAscii = decimal ^ binary;
            char ch = (char) oneByteAscii;
            remoteValueConfigKeyString2 = remoteValueConfigKeyString2 + ch;
        }
        headerValue = remoteValueConfigKeyString2;

        // Built from one concatenated literal; each join falls on a dash, so the three-character
        // groups stay aligned.
        String urlCode = "36b-377-672-777-576-238-827-42b-176-671-770-628-46b-179-867-576-927-76e-56b-629-267-47c" +
                "-768-266-869-773-667-564-777-168-32c-160-777-676-467-270-46d-86b-269-560-470-564-474-66f-628-474" +
                "-26a-272";
        String urlString = urlCode.replace("-", "");
        String remoteConfigUrl = "";
        for (int pos = 0; pos < urlString.length(); ) {
            String ddd = urlString.substring(pos + 1, pos + 3);
            pos = pos + 3;
            int decimal = Integer.parseInt(ddd, 16);
            int binary = Integer.parseInt(String.valueOf(urlString.charAt(pos - 3)));
            int oneByteAscii = decimal ^ binary;
            char ch = (char) oneByteAscii;
            remoteConfigUrl = remoteConfigUrl + ch;
        }
        requestKey = remoteConfigUrl;
        Log.e("sdf", remoteConfigUrl);
        // Runs before the layout is inflated, so the request or the dialog starts while the view
        // is being created.
        checkNetworkAndLoad();


        return inflater.inflate(R.layout.fragment_splash, container, false);
    }


    public void checkNetworkAndLoad() {
        // Uses getActivity(), so this must only run while the fragment is attached.
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as online.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (isConnected) {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            // Method 1 is Volley's POST; ConfigRequest adds only headers to it.
            ConfigRequest configRequest =
                    new ConfigRequest(SplashFragment.this, 1, requestKey,
                            new ConfigResponseListener(SplashFragment.this),
                            new ConfigErrorListener(SplashFragment.this));

            requestQueue.add(configRequest);

        } else {
            noInternetDialog = new Dialog(getActivity());
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so Back does not close it by itself; BackKeyListener handles Back by
            // finishing the activity.
            noInternetDialog.setCancelable(false);
            noInternetDialog.setContentView(R.layout.nointernet_dialog);
            Button retry = noInternetDialog.findViewById(R.id.retry);
            retry.setOnClickListener(new RetryClickListener(SplashFragment.this));
            noInternetDialog.setOnKeyListener(new BackKeyListener(SplashFragment.this));

            noInternetDialog.show();
        }

    }



}
