/*
 * Turns one feed response into shared lookup tables for matches, countries, teams, series and
 * tabs. The Volley response listener builds a JSONObject from the body and runs the five parse
 * methods in a fixed order. Each method catches its own JSONException, so one bad section does not
 * stop the others from filling. Results land in static fields, so every instance writes to the
 * same tables and each new response replaces them. A body that is not valid JSON goes to onError;
 * otherwise onSuccess receives requestKey.
 */
package app.match.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.stack.ResponseCallback;
import app.cricket.model.EmptyPlaceholder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchDataParser {
	/**
	 * Must be set before a response arrives, since both listeners call it without a null check.
	 */
	public ResponseCallback callback;
	/**
	 * Handed back unchanged to onSuccess or onError so the caller can tell which request finished.
	 */
	public String requestKey;
	/**
	 * Static, so every instance shares these tables, and a later parse replaces them rather than
	 * merging into them.
	 */
	public static ArrayList<MatchInfo> matches;
	public static HashMap<Integer, String> teamNames;
	/**
	 * A linked map, so titles iterate in the order the tabs array lists them.
	 */
	public static LinkedHashMap<Integer, String> tabTitles;
	public static HashMap<Integer, String> seriesNames;
	public static ArrayList<EmptyPlaceholder> countries;

	public long startTime;

	public Response.ErrorListener errorListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			// Network failures report the Volley error message, not requestKey.
			callback.onError( error.getMessage());
		}
	};

	public Response.Listener<String> responseListener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			String message = "falire";
			// message changes only if the JSONObject constructor succeeds, because each parse
			// method swallows its own errors and always returns normally.
			try {
				JSONObject object = new JSONObject(response);
				parseMatches(object);
				parseCountries(object);
				parseTeams(object);
				parseSeries(object);
				parseTabs(object);
				message = "sucsess";

			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (message == "sucsess") {
				callback.onSuccess(requestKey);

			} else {

				callback.onError( requestKey);

			}
		}

	};



	/* Parses the "matches" array into MatchInfo entries */
	public final void parseMatches(JSONObject object) {

		try {
			// The list is replaced only once the array is found, so with no "matches" key the
			// previous list stays. A bad entry throws out of the loop and keeps the entries parsed
			// so far.
			JSONArray matchesArray = object.getJSONArray("matches");
			matches = new ArrayList<MatchInfo>();
			for (int i = 0; i < matchesArray.length(); i++) {
				MatchInfo info = new MatchInfo();
				object = matchesArray.getJSONObject(i);
				JSONArray teams = object.getJSONArray("team");
				if (teams != null) {
					ArrayList<Integer> ids = new ArrayList<Integer>();
					for (int k = 0; k < teams.length(); k++) {
						int id = teams.getInt(k);
						ids.add(id);
					}

				}
				JSONArray tabsArray = object.getJSONArray("tabs");
				ArrayList<Integer> tabs = null;
				if (tabsArray != null) {
					tabs = new ArrayList<Integer>();
					for (int k = 0; k < tabsArray.length(); k++) {
						int id = tabsArray.getInt(k);
						tabs.add(id);
					}

				}
				JSONArray array = object.getJSONArray("country");
				if (tabsArray != null) {
					ArrayList<Integer> ids = new ArrayList<Integer>();
					for (int k = 0; k < array.length(); k++) {
						int id = array.getInt(k);
						ids.add(id);
					}

				}
				// Every one of these fields is required: a missing key or wrong type throws and
				// ends the whole loop, so no later match is added.
				String matchId = object.getString("match_id");
				int seriesId = object.getInt("series_id");
				String teamDesc = object.getString("t_desc");
				String matchDesc = object.getString("m_desc");
				Date endTime = new Date(
						object.getLong("end_time") * 1000l);
				Date startTime = new Date(object.getLong("start_time") * 1000l);
				String timeZone = object.getString("time_zone");
				int type = object.getInt("tab_category");
				String matchType = object.getString("type");

				info.matchId = matchId;
				info.seriesId = seriesId;
				info.teamDesc = teamDesc;
				info.matchDesc = matchDesc;
				info.startTime = startTime;
				info.timeZone = timeZone;
				info.tabIds = tabs;
				// Builds a label of abbreviated weekday, abbreviated month and two-digit day,
				// using the device's default time zone and locale rather than the timeZone string
				// stored above.
				SimpleDateFormat dateFormatter = new SimpleDateFormat(
						"EEE, MMM dd");
				String date = dateFormatter.format(startTime);
				info.startDay = date;
				// getJSONObject throws when venue is missing, so this match is never added and the
				// loop ends.
				JSONObject obj = object.getJSONObject("venue");
				if (obj != null) {
					String city = obj.getString("city");
					String name = obj.getString("country");
					info.city = city;
					info.country = name;
				}
				matches.add(info);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public final void parseCountries(JSONObject object) {
		try {
			// Only a response carrying "country" resets the list, and each array entry adds one
			// fresh EmptyPlaceholder, so the list size matches the array length.
			if (object.has("country")) {
				JSONArray countriesArray = object.getJSONArray("country");
				countries = new ArrayList<EmptyPlaceholder>();
				if (countriesArray != null) {
					int length = countriesArray.length();
					for (int i = 0; i < length; i++) {
						EmptyPlaceholder holder = new EmptyPlaceholder();
						object = countriesArray.getJSONObject(i);
						if (object != null) {
							int id = object.getInt("id");
							String name = object.getString("name");
							String s_name = object.getString("s_name");
						}
						countries.add(holder);
					}

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final void parseTeams(JSONObject object) {
		try {
			JSONArray teamsArray = object.getJSONArray("teams");
			if (teamsArray != null) {
				int length = teamsArray.length();
				// A repeated id keeps the last name seen.
				teamNames = new HashMap<Integer, String>();
				for (int i = 0; i < length; i++) {
					object = teamsArray.getJSONObject(i);
					if (object != null) {
						int teamId = object.getInt("id");
						String name = object.getString("name");
						teamNames.put(teamId, name);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final void parseTabs(JSONObject object) {
		try {
			JSONArray tabsArray = object.getJSONArray("tabs");
			if (tabsArray != null) {
				int length = tabsArray.length();
				// A repeated id keeps its first position but takes the later title.
				tabTitles = new LinkedHashMap<Integer, String>();
				for (int i = 0; i < length; i++) {
					object = tabsArray.getJSONObject(i);
					if (object != null) {
						int id = object.getInt("id");
						String title = object.getString("title");
						tabTitles.put(id, title);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public final void parseSeries(JSONObject object) {
		try {
			JSONArray seriesArray = object.getJSONArray("series");
			if (seriesArray != null) {
				int length = seriesArray.length();
				// Same shape as parseTeams: the map is replaced only once the series array is
				// found, and a repeated id keeps the last name.
				seriesNames = new HashMap<Integer, String>();
				for (int i = 0; i < length; i++) {
					object = seriesArray.getJSONObject(i);
					if (object != null) {
						int seriesId = object.getInt("id");
						String name = object.getString("name");
						seriesNames.put(seriesId, name);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
