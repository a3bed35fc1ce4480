/*
 * Parses a player stats JSON response into static lists and maps that the innings adapter reads,
 * then reports the outcome through a ResponseCallback. The Volley success listener passes the
 * response body to parsePlayerData and then calls the callback; the error listener reports network
 * errors. Parsed data lives in static fields, so it is shared by all instances, and a field whose
 * key is absent from a response keeps whatever an earlier parse stored. callback must be set
 * before a request completes, because both listeners call it directly.
 */
package app.cricket.player;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.stack.ResponseCallback;
import app.score.ui.VernacularLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerDataLoader {
	
	/**
	 * Rebuilt on every parse. It holds the translated, upper-cased batting and bowling section
	 * names, in that order, for each section that has data.
	 */
	public static ArrayList<String> sectionTitles = null;
	/**
	 * Maps a format key to that format's stat map; for example, {"stats":{"odi":{"runs":"100"}}}
	 * gives battingStats.get("odi").get("runs") equal to "100".
	 */
	public static HashMap<String,HashMap<String,String>> battingStats = null;
	public static HashMap<String,HashMap<String,String>> bowlingStats = null;
	public static ArrayList<String> battingTitles = null;
	public static ArrayList<String> titleList = null;
	public static ArrayList<String> orderList = null;
	public static ArrayList<String> battingHeaderList = null;
	public static ArrayList<String> bowlingTitles = null;
	public static ArrayList<String> battingInningsTitles = null;
	public static ArrayList<String> battingInningsHeaders = null;
	/**
	 * One map per innings, in response order, keyed by the names listed in battingInningsHeaders;
	 * InningsStatsAdapter reads both.
	 */
	public static ArrayList<HashMap<String, String>> battingInningsStats = null;
	public static ArrayList<String> bowlingInningsTitles = null;
	public static ArrayList<String> bowlingInningsHeaders = null;
	public static ArrayList<HashMap<String, String>> bowlingInningsStats = null;
	public static ArrayList<String> bowlingHeaders= null;
	public ResponseCallback callback;
	public String requestTag;
	public long requestTime;
	

	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		 
	        @Override
	        public void onErrorResponse(VolleyError error) {
	        	// Every network error is reported with the fixed tag "currentStats", whatever
	        	// requestTag holds.
	        	callback.onError("currentStats");
	        }
	    };

    /**
     * On success the callback gets requestTag. Any other result is passed to onError as the
     * error tag.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                	String result = parsePlayerData(response);
                	if (result == "succes") {
                		callback.onSuccess(requestTag);
                	} else {
                		callback.onError(result);
                	}
                } catch (JSONException e) {
        			// A JSONException is reported with an empty tag. Any other exception is only
        			// logged, and the callback is not called.
        			callback.onError(new String());
        			e.printStackTrace();
        		} catch (Exception e) {
					e.printStackTrace();
				} 
            }
    };
	
	public String parsePlayerData(String playerProfileStr) throws JSONException {
		
		JSONObject jsonData, stats;

		try {
			// Only a body that does not parse as a JSON object reaches the outer catch and returns
			// "failure"; errors inside each section are caught and logged by that section's own
			// handler.
			jsonData = new JSONObject(playerProfileStr);
			sectionTitles = new ArrayList<String>();
			
			// Each top-level key is parsed in its own try block, so a bad "order" or "title" value
			// does not stop the batting or bowling parse.
			try {
				if (jsonData.has("order")) {
					JSONArray array = jsonData.getJSONArray("order");
					if (array != null) {
						orderList = new ArrayList<String>();
						for (int i=0; i<array.length(); i++) {
							orderList.add(array.get(i).toString());
						}
					}
				}  
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				if (jsonData.has("title")) {
					JSONArray array = jsonData.getJSONArray("title");
					if (array != null) {
						titleList = new ArrayList<String>();
						for (int i=0; i<array.length(); i++) {
							titleList.add(array.get(i).toString());
						}
					}
				}  
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				if (jsonData.has("batting")) {
					JSONObject battingJson = jsonData.getJSONObject("batting");
					if (battingJson != null) {
						if (battingJson.has("stats")) {
							stats = battingJson.getJSONObject("stats");
							if (stats!=null) {
								Iterator<String> keys = stats.keys();
								String key;
								battingStats = new HashMap<String,HashMap<String,String>>();
								HashMap<String,String> row;
								JSONObject matches;
								while (keys.hasNext()) {
									key = keys.next();
									// getJSONObject throws when a stats value is not an object,
									// which abandons the rest of the batting block, including its
									// title, header and innings keys.
									matches = stats.getJSONObject(key);
									if (matches!=null) {
										Iterator<String> ks= matches.keys();
										String row_key;
										row = new HashMap<String,String>();
										
										while (ks.hasNext()) {
											row_key = ks.next();
											row.put(row_key, matches.getString(row_key));
										}
										battingStats.put(key, row);
									}
								}
							}
						}
						if (battingJson.has("title")) {
							JSONArray array = battingJson.getJSONArray("title");
							if (array != null) {
								battingTitles = new ArrayList<String>();
								for (int i=0; i<array.length(); i++) {
									battingTitles.add(array.get(i).toString());
								}
							}
						}  
						if (battingJson.has("header")) {
							JSONArray array = battingJson.getJSONArray("header");
							if (array != null) {
								battingHeaderList = new ArrayList<String>();
								for (int i=0; i<array.length(); i++) {
									battingHeaderList.add(array.get(i).toString());
								}
							}
						}
						if (battingJson.has("innings_title")) {
							JSONArray array = battingJson.getJSONArray("innings_title");
							if (array != null) {
								battingInningsTitles = new ArrayList<String>();
								for (int i=0; i<array.length(); i++) {
									battingInningsTitles.add(array.get(i).toString());
								}
							}
						}  
						if (battingJson.has("innings_header")) {
							JSONArray array = battingJson.getJSONArray("innings_header");
							if (array != null) {
								battingInningsHeaders = new ArrayList<String>();
								for (int i=0; i<array.length(); i++) {
									battingInningsHeaders.add(array.get(i).toString());
								}
							}
						}
						if (battingJson.has("innings_stats")) {
							JSONArray array = battingJson.getJSONArray("innings_stats");
							if (array != null) {
								battingInningsStats = new ArrayList<HashMap<String, String>>();
								for (int i=0; i<array.length(); i++) {
									// A non-object element throws here, so the list keeps the
									// innings already added and the rest of the batting block is
									// skipped.
									JSONObject dataArray = array.getJSONObject(i);
									if (dataArray!=null) {
										Iterator<String> keys = dataArray.keys();
										String key;
										HashMap<String, String> hmap = new HashMap<String, String>();
										while (keys.hasNext()) {
											key = keys.next();
											hmap.put(key, dataArray.getString(key));
										}
										battingInningsStats.add(hmap);
									}
								}
							}
						}  
						
						// Batting is listed when its stats map has entries, or otherwise when its
						// innings list does. Because both fields are static and are replaced only
						// when their key is present, either one may still hold data from an
						// earlier response.
						if (battingStats==null || battingStats.size() <=0) {
							if (battingInningsStats!=null && battingInningsStats.size()>0) {
								sectionTitles.add(VernacularLoader.translate("batting").toUpperCase());
							}
						} else {
							sectionTitles.add(VernacularLoader.translate("batting").toUpperCase());
						}
					}
				}  
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Mirrors the batting block but stores the header list in bowlingHeaders; its separate
			// try block lets bowling parse even after a batting failure.
			try {
				if (jsonData.has("bowling")) {
					JSONObject bowlingJson = jsonData.getJSONObject("bowling");
					if (bowlingJson != null) {
						if (bowlingJson.has("stats")) {
							stats = bowlingJson.getJSONObject("stats");
							if (stats!=null) {
								Iterator<String> keys = stats.keys();
								String key;
								bowlingStats = new HashMap<String,HashMap<String,String>>();
								HashMap<String,String> row;
								JSONObject matches;
								while (keys.hasNext()) {
									key = keys.next();
									matches = stats.getJSONObject(key);
									if (matches!=null) {
										Iterator<String> ks= matches.keys();
										String row_key;
										row = new HashMap<String,String>();
										
										while (ks.hasNext()) {
											row_key = ks.next();
											row.put(row_key, matches.getString(row_key));
										}
										bowlingStats.put(key, row);
									}
								}
							}
						}
						if (bowlingJson.has("title")) {
							JSONArray array = bowlingJson.getJSONArray("title");
							if (array != null) {
								bowlingTitles = new ArrayList<String>();
								for (int i=0; i<array.length(); i++) {
									bowlingTitles.add(array.get(i).toString());
								}
							}
						}  
						if (bowlingJson.has("header")) {
							JSONArray array = bowlingJson.getJSONArray("header");
							if (array != null) {
								bowlingHeaders = new ArrayList<String>();
								for (int i=0; i<array.length(); i++) {
									bowlingHeaders.add(array.get(i).toString());
								}
							}
						}  
						if (bowlingJson.has("innings_title")) {
							JSONArray array = bowlingJson.getJSONArray("innings_title");
							if (array != null) {
								bowlingInningsTitles = new ArrayList<String>();
								for (int i=0; i<array.length(); i++) {
									bowlingInningsTitles.add(array.get(i).toString());
								}
							}
						}  
						if (bowlingJson.has("innings_header")) {
							JSONArray array = bowlingJson.getJSONArray("innings_header");
							if (array != null) {
								bowlingInningsHeaders = new ArrayList<String>();
								for (int i=0; i<array.length(); i++) {
									bowlingInningsHeaders.add(array.get(i).toString());
								}
							}
						}
						if (bowlingJson.has("innings_stats")) {
							JSONArray array = bowlingJson.getJSONArray("innings_stats");
							if (array != null) {
								bowlingInningsStats = new ArrayList<HashMap<String, String>>();
								for (int i=0; i<array.length(); i++) {
									JSONObject dataArray = array.getJSONObject(i);
									if (dataArray!=null) {
										Iterator<String> keys = dataArray.keys();
										String key;
										HashMap<String, String> hmap = new HashMap<String, String>();
										while (keys.hasNext()) {
											key = keys.next();
											hmap.put(key, dataArray.getString(key));
										}
										bowlingInningsStats.add(hmap);
									}
								}
							}
						}  
						// Follows the same listing rule as batting: stats entries first, innings
						// entries as the fallback.
						if (bowlingStats==null || bowlingStats.size() <=0) {
							if (bowlingInningsStats!=null && bowlingInningsStats.size()>0) {
								sectionTitles.add(VernacularLoader.translate("Bowling").toUpperCase());
							}
						} else {
							sectionTitles.add(VernacularLoader.translate("Bowling").toUpperCase());
						}
					}
				}  
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "failure";
		}
		
		// Returned whenever the body parsed as a JSON object, even if every section failed; the
		// success listener checks for this exact spelling.
		return "succes";
	}


}
