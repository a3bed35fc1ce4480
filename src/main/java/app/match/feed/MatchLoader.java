/*
 * Parses a match feed response into static fields: the match list, a category id to title map and
 * a "match" URL. responseListener treats the string "sucsess" from parseResponse as success and
 * calls onSuccess with tag, while "falire" goes to onError. The listeners read callback and tag,
 * so both must be set before a response arrives.
 */
package app.match.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.stack.ResponseCallback;
import app.cricket.model.MatchInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchLoader {
	public ResponseCallback callback;

	public static ArrayList<MatchInfo> matches;
	public static String matchUrl;
	public static HashMap<Integer, String> categoryTitles;
	public long startTime;

	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError arg0) {
			MatchLoader.this.callback.onError(arg0.getMessage());
		}

	};

	public Response.Listener<String> responseListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			String result = "sucsess";
			try {
				result = parseResponse(response);
				if (result == "sucsess") {
					MatchLoader.this.callback.onSuccess(MatchLoader.this.tag);
				} else {
					MatchLoader.this.callback.onError(result);
				}
			} catch (JSONException e) {
				MatchLoader.this.callback.onError(new String());
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	public String tag;

	public String parseResponse(String response) throws JSONException {
		if (response == null)
			return "falire";
		// The list is replaced before parsing, so a failure partway through keeps the items read
		// so far. A null response returns earlier and leaves the previous list.
		matches = new ArrayList<MatchInfo>();
		try {
			JSONObject jsonObject = new JSONObject(response);
			JSONArray arr = jsonObject.getJSONArray("matches");
			if (arr != null && arr.length() > 0) {
				for (int i = 0; i < arr.length(); i++) {
					if (!arr.isNull(i)) {
						matches.add(new MatchInfo(arr.getJSONObject(i)));
					}
				}
			}
			categoryTitles = new HashMap<Integer, String>();
			arr = jsonObject.getJSONArray("srs_category");
			if (arr != null && arr.length() > 0) {
				for (int i = 0; i < arr.length(); i++) {

					// Entries are not null-checked here, so a null entry or a missing "id" or
					// "title" makes the whole parse return "falire". A repeated id keeps the last
					// title.
					categoryTitles.put(
							arr.getJSONObject(i).getInt("id"),
							arr.getJSONObject(i).getString("title"));
				}
			}

			JSONObject urls = jsonObject.getJSONObject("url");
			if (urls == null)
				return "sucsess";

			matchUrl = urls.getString("match");

		} catch (Exception e) {
			e.printStackTrace();
			return "falire";
		}
		return "sucsess";
	}
}
