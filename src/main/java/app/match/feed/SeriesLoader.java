/*
 * Parses a JSON list of series from a network response into shared static lists of ids and names,
 * plus an optional URL, and reports the outcome to a ResponseCallback. Volley sends an error to
 * errorListener, which forwards the error message. It sends a response string to successListener,
 * which runs parseSeries and maps the numeric result to onSuccess(requestTag) or to onError with
 * the code as text. listener and requestTag must be set before any response arrives.
 */
package app.match.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.stack.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesLoader  {

    public ResponseCallback listener;
    public String requestTag;
    public long startTime;
    public static String seriesUrl;

    /**
     * Static, so every loader instance shares these lists, and each parse replaces them.
     */
    public static ArrayList<String> seriesIds;
    public static ArrayList<String> seriesNames;

    public Response.ErrorListener errorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError arg0) {
            // onError receives getMessage() as returned, which may be null for a VolleyError
            // without a message.
            listener.onError(arg0.getMessage());
        }
    };

    public Response.Listener<String> successListener = new Response.Listener() {

        @Override
        public void onResponse(Object response) {

            try {
                int code = parseSeries((String) response);

                // 12 is parseSeries' only success result; 11 (null response) and 13 (parse
                // failure) reach onError as "11" or "13".
                if (code == 12) {
                    listener.onSuccess(requestTag);
                } else {
                    listener.onError(Integer.toString(code));
                }

            } catch (Exception arg1) {

                // parseSeries catches its own exceptions, so this catch is reached only by a
                // failed cast or a throwing listener, and it passes an empty string.
                listener.onError(new String());
                arg1.printStackTrace();
            }

        }
    };

    public int parseSeries(String response) throws JSONException {

        if (response == null) {
            return 11;
        }

        try {
            // The lists are replaced before parsing, so a failed parse leaves them holding only
            // what was added before the failure. seriesUrl keeps its old value when "url" is
            // absent.
            seriesIds = new ArrayList<>();
            seriesNames = new ArrayList<>();

            ArrayList Contests = new ArrayList<>();

            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("url")) {
                seriesUrl = mainObject.getString("url");
            }
            JSONArray jsonMainNode = null;
            if (mainObject.has("series")) {
                jsonMainNode = mainObject.getJSONArray("series");
            }
            // If "series" is missing, jsonMainNode stays null and length() throws, and the catch
            // below turns that into 13.
            for (int count = 0; count < jsonMainNode.length(); count++) {

                JSONObject jsonChildNode = null;

                jsonChildNode = jsonMainNode.getJSONObject(count);

                // Ids and names are added independently, so index i of seriesIds matches index i
                // of seriesNames only when every entry has both keys.
                if (jsonChildNode.has("id")) {
                    seriesIds.add(jsonMainNode.getJSONObject(count).getString("id"));
                }
                if (jsonChildNode.has("name")) {
                    seriesNames.add(jsonMainNode.getJSONObject(count).getString("name"));
                }
            }

            return 12;
        } catch (Exception e) {
            e.printStackTrace();
            return 13;
        }
    }
}
