/*
 * Fetches a match feed with an HTTP GET and parses it into static fields shared by every instance:
 * the match list and a "match" URL. load stores the callback, tag and start time, then queues the
 * request. Volley later calls responseListener, which runs parseResponse and reports "11" as
 * success with the tag, or passes any other outcome to onError. releaseView is a separate
 * recursive helper for a view tree.
 */
package app.match.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.ads.ScoreApplication;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;
import app.cricket.model.MatchInfo;
import app.settings.SettingsManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchFeedLoader {



	public static String  matchUrl;
	public static ArrayList<MatchInfo> matches=new ArrayList<MatchInfo>();
	public long startTime;
	public String sessionTag;
	public ResponseCallback callback;
	public static String deviceId;



	public static String appVersion;
	public static String userAgent;
	public String tag;

	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError arg0) {
			// getMessage() may be null, and that null is passed on unchanged.
			MatchFeedLoader.this.callback.onError(arg0.getMessage());
		}

	};

	public Response.Listener<String> responseListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			String result = "11";
			try {
				result = parseResponse(response);
				// Any other returned code, such as "12" from a failing item, goes to onError. A
				// JSONException gives onError with an empty string, while any other exception is
				// only printed and the callback is not called.
				if (result == "11") {
					MatchFeedLoader.this.callback.onSuccess(MatchFeedLoader.this.tag);
				} else {
					MatchFeedLoader.this.callback.onError(result);
				}
			} catch (JSONException e) {
				MatchFeedLoader.this.callback.onError(new String());
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	public void load(String url, String tag, ResponseCallback callback) {
		this.callback=callback;
		this.sessionTag = url;
		this.tag = tag;
		// The callback is stored before the request is queued because both listeners read it when
		// the response arrives.
		startTime=System.currentTimeMillis();
		RequestSender.enqueueGet(url, responseListener, errorListener,Request.Method.GET);

	}

	public static void checkAppContext(Context context, String msg) {
		try {
			if(SettingsManager.googleAnalyticsEnabled){
				ScoreApplication app = (ScoreApplication) context.getApplicationContext();
				if (app == null) {

					return;
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public String parseResponse(String response) throws Exception {


		JSONObject jsonObject = new JSONObject(response);
		JSONArray arr = jsonObject.getJSONArray("matches");
		ArrayList<MatchInfo> extractedMatch=new ArrayList<MatchInfo>();
		try {
			for (int i = 0; i < arr.length(); i++) {
				// A null item is skipped, as MatchLoader does, since the list's adapter reads every
				// entry.
				JSONObject matchObject = null;
				if (!arr.isNull(i))
					matchObject = arr.getJSONObject(i);

				MatchInfo current = matchObject != null ? new MatchInfo(matchObject) : null;
				if (current != null)
					extractedMatch.add(current);

			}
		} catch (Exception e) {
			e.printStackTrace();
			// Returning here leaves the static list untouched, because the assignment below is
			// never reached.
			return "12";
		}
		matches=extractedMatch;
		// A missing "url" object or "match" key throws JSONException out of this method after the
		// list has already been replaced.
		JSONObject urls = jsonObject.getJSONObject("url");
		matchUrl = urls.getString("match");
		return "11";
	}


	public static void releaseView(View view) {
		try {
			if (view.getBackground() != null) {
				view.getBackground().setCallback(null);
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					releaseView(((ViewGroup) view).getChildAt(i));
				// AdapterView does not support removeAllViews and would throw, so its children are
				// released but kept attached; any exception in the walk is silently dropped.
				if (!(view instanceof AdapterView))
					((ViewGroup) view).removeAllViews();
			}
		} catch (Exception ex) {
		}
	}
}
