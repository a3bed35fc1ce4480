/*
 * Parses a player-statistics JSON response, delivered through Volley listeners, into static fields
 * that hold the profile, the batting and bowling tables, and the debut and last-played matches.
 * successListener passes the response text to parse, then reports to the ResponseCallback with
 * requestTag on success or with an error string otherwise; errorListener reports network errors.
 * parse handles each section in its own try block, so a bad section is printed and skipped while
 * the others still load. For each section that completes, it appends a translated, upper-cased
 * title to sectionTitles. The results live in static fields, so every reader sees whichever parse
 * ran last, and callback must be set before any response arrives.
 */
package app.cricket.player;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.stack.ResponseCallback;
import app.score.ui.VernacularLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerStats {
	/**
	 * Handed back unchanged to callback.onSuccess, so the caller can tell which request finished.
	 */
	public String requestTag;
	/**
	 * Outer key is a column name matching an entry of order; inner map goes from header name to
	 * the raw value text. Rebuilt on each parse that has a batting stats object.
	 */
	public HashMap<String,HashMap<String,String>> battingStats;
    public HashMap<String,HashMap<String,String>> bowlingStats;
    /**
     * Must be non-null before either listener fires, since both call it without a check.
     */
    public ResponseCallback callback;
    public long startTime;

    /**
     * Returns "sucsess" once the root object is built, even if some sections failed. It returns
     * "failure" when the text is not a JSON object, or when a statement outside the per-section
     * try blocks throws.
     */
    public String parse(String response) throws JSONException {


        Iterator keys;
        JSONArray arrayJson;
        JSONObject jsonObject;

        Exception e;
        try {
            jsonObject = new JSONObject(response);
            // A new list on every call, so only sections that parse this time get a title; titles
            // are added in the order Info, batting, Bowling, Career.
            sectionTitles = new ArrayList<String>();
            // Career data is cleared too, so a response without it shows no earlier player's.
            debutMatches = null;
            lastPlayedMatches = null;

            try {
                if (jsonObject.has("info")) {
                    JSONObject infoJson = jsonObject.getJSONObject("info");
                    // A new profile replaces the previous one only when the response has an info
                    // object; otherwise playerInfo keeps its earlier value.
                    playerInfo = new PlayerProfile();
                    // these values are read but not kept
                    if (infoJson.has("id")) {
                        infoJson.getString("id");
                    }
                    if (infoJson.has("nationality")) {
                        infoJson.getString("nationality");
                    }
                    if (infoJson.has("team_id")) {
                        infoJson.getString("team_id");
                    }
                    if (infoJson.has("name")) {
                        playerInfo.name = infoJson.getString("name");
                    }
                    if (infoJson.has("DoB")) {
                        playerInfo.birthDate = infoJson.getString("DoB");
                    }
                    if (infoJson.has("DoD")) {
                        infoJson.getString("DoD");
                    }
                    if (infoJson.has("birth_place")) {
                        playerInfo.birthPlace = infoJson.getString("birth_place");
                    }
                    if (infoJson.has("image")) {
                        playerInfo.image = infoJson.getString("image");
                    }
                    if (infoJson.has("coverImageName")) {
                        playerInfo.coverImageName = infoJson.getString("coverImageName");
                    }
                    if (infoJson.has("role")) {
                        infoJson.getString("role");
                    }
                    if (infoJson.has("style")) {
                        JSONObject tempObject = infoJson.getJSONObject("style");
                        if (tempObject != null) {
                            if (tempObject.has("bat")) {
                                playerInfo.battingStyle = tempObject.getString("bat");
                            }
                            if (tempObject.has("bowl")) {
                                playerInfo.bowlingStyle = tempObject.getString("bowl");
                            }
                        }

                    }
                    if (infoJson.has("teams")) {
                        arrayJson = infoJson.getJSONArray("teams");
                        ArrayList<String> tempTeamNames = new ArrayList<String>();
                        for (int i = 0; i < arrayJson.length(); i++) {
                            // toString keeps plain strings as they are, while a nested object or
                            // array becomes its JSON text.
                            String s = arrayJson.get(i).toString();
                            tempTeamNames.add(s);
                        }
                        playerInfo.teams = tempTeamNames;
                    }
                    // rankings sits at the top level of the response but is read only inside the
                    // info block, so career stats are parsed only when info is present.
                    if (jsonObject.has("rankings")) {
                        playerInfo.parseCareerStats(jsonObject.getJSONObject("rankings"));
                    }
                    // Reached only if every info step above succeeded; any exception skips the
                    // Info title while the rest of the response still parses.
                    sectionTitles.add(VernacularLoader.translate("Info").toUpperCase());
                }
            }
            catch (Exception er){
                er.printStackTrace();

            }
            try {
                if (jsonObject.has("order")) {
                    arrayJson = jsonObject.getJSONArray("order");
                    if (arrayJson != null) {
                        // order supplies the column sequence for both the batting and bowling
                        // tables built below, so it must be parsed before them.
                        order = new ArrayList<String>();
                        for (int i = 0; i < arrayJson.length(); i++) {
                            String s = arrayJson.get(i).toString();
                            order.add(s);
                        }
                    }
                }
            }
            catch (Exception er){
                er.printStackTrace();

            }
            try {
                if (jsonObject.has("title")) {
                    arrayJson = jsonObject.getJSONArray("title");
                    if (arrayJson != null) {
                        titles = new ArrayList<String>();
                        for (int i = 0; i < arrayJson.length(); i++) {
                            String s = arrayJson.get(i).toString();
                            titles.add(s);
                        }
                    }
                }
            }
            catch (Exception er){
                er.printStackTrace();

            }
            try {
                if (jsonObject.has("batting")) {
                    JSONObject battingJson = jsonObject.getJSONObject("batting");
                    if (battingJson != null) {
                        if (battingJson.has("stats")) {
                            JSONObject stats = battingJson.getJSONObject("stats");
                            String key = null;
                            if (stats != null) {
                                keys = stats.keys();
                                // Replaced before the loop, so a stats object with no keys leaves
                                // an empty map and the table step below is skipped.
                                battingStats = new HashMap<String, HashMap<String, String>>();
                                while (keys.hasNext()) {
                                    key = (String) keys.next();
                                    // A stats value that is not an object makes getJSONObject
                                    // throw, ending the batting section with only the entries read
                                    // so far.
                                    JSONObject tempJson = stats.getJSONObject(key);

                                    if (tempJson != null) {
                                        Iterator tempKeys = tempJson.keys();
                                        HashMap<String, String> tempMap = new HashMap<String, String>();
                                        while (tempKeys.hasNext()) {
                                            String infokey = (String) tempKeys.next();
                                            String value = tempJson.getString(infokey);
                                            tempMap.put(infokey, value);
                                        }
                                        battingStats.put(key, tempMap);
                                    }
                                }

                            }
                        }
                        if (battingJson.has("title")) {
                            arrayJson = battingJson.getJSONArray("title");
                            if (arrayJson != null) {
                                battingTitles = new ArrayList<String>();
                                for (int i = 0; i < arrayJson.length(); i++) {
                                    String s = arrayJson.get(i).toString();
                                    battingTitles.add(s);
                                }
                            }
                        }
                        if (battingJson.has("header")) {

                            arrayJson = battingJson.getJSONArray("header");
                            if (arrayJson != null) {
                                battingHeaders = new ArrayList<String>();
                                for (int i = 0; i < arrayJson.length(); i++) {
                                    String s = arrayJson.get(i).toString();
                                    battingHeaders.add(s);
                                }
                            }

                        }
                        // Turns column-keyed stats into header-keyed rows. For example, order
                        // ["Test","ODI"], headers ["Runs"] and stats
                        // {"Test":{"Runs":"100"},"ODI":{"Runs":"40"}} give battingRows
                        // {"Runs":["100","40"]}.
                        if (battingStats != null && battingStats.size() > 0) {
                            battingRows = new HashMap<String, ArrayList<String>>();
                            for (String head : battingHeaders) {
                                ArrayList<String> row = new ArrayList<>();
                                // Each row holds one cell per order entry, in the order the
                                // response lists them.
                                for (String innOver : order) {

                                    String statRAW;
                                    try {
                                        // If the column exists but lacks this header, the inner
                                        // get returns null without throwing, so the row gets a
                                        // null cell.
                                        statRAW = battingStats.get(innOver).get(head);
                                    } catch (Throwable t) {
                                        // a missing entry ends the whole batting section
                                        row.add("");
                                        throw t;
                                    }
                                    row.add(statRAW);

                                }
                                // Empty only when order is empty; then no rows are stored, but the
                                // batting title is still added.
                                if (row.size() > 0) {
                                    battingRows.put(head, row);
                                }
                            }

                            // Added only after every header row is built, so a section that failed
                            // part-way has no title, though battingRows may hold its earlier rows.
                            sectionTitles.add(VernacularLoader.translate("batting").toUpperCase());
                        }
                    }
                }
            }
            catch (Exception er){
                er.printStackTrace();

            }


            try {
                if (jsonObject.has("bowling")) {
                    JSONObject bowlingJson = jsonObject.getJSONObject("bowling");
                    if (bowlingJson != null) {

                        if (bowlingJson.has("stats")) {

                            JSONObject stats = bowlingJson.getJSONObject("stats");
                            String key = null;
                            if (stats != null) {
                                keys = stats.keys();
                                // Same layout as battingStats: column name, then header name, then
                                // raw value.
                                bowlingStats = new HashMap<String, HashMap<String, String>>();
                                while (keys.hasNext()) {
                                    key = (String) keys.next();
                                    // A non-object value ends the bowling section here, just as in
                                    // batting.
                                    JSONObject tempJson = stats.getJSONObject(key);

                                    if (tempJson != null) {
                                        Iterator tempKeys = tempJson.keys();
                                        HashMap<String, String> tempMap = new HashMap<String, String>();
                                        while (tempKeys.hasNext()) {
                                            String infokey = (String) tempKeys.next();
                                            String value = tempJson.getString(infokey);
                                            tempMap.put(infokey, value);
                                        }
                                        bowlingStats.put(key, tempMap);
                                    }
                                }

                            }
                        }
                        if (bowlingJson.has("title")) {
                            arrayJson = bowlingJson.getJSONArray("title");
                            if (arrayJson != null) {
                                bowlingTitles = new ArrayList<String>();
                                for (int i = 0; i < arrayJson.length(); i++) {
                                    String s = arrayJson.get(i).toString();
                                    bowlingTitles.add(s);
                                }
                            }
                        }
                        if (bowlingJson.has("header")) {

                            arrayJson = bowlingJson.getJSONArray("header");
                            if (arrayJson != null) {
                                bowlingHeaders = new ArrayList<String>();
                                for (int i = 0; i < arrayJson.length(); i++) {
                                    String s = arrayJson.get(i).toString();
                                    bowlingHeaders.add(s);
                                }
                            }

                        }
                        if (bowlingStats != null && bowlingStats.size() > 0) {
                            bowlingRows = new HashMap<String, ArrayList<String>>();

                            // Builds header-keyed rows from the column-keyed stats, as the batting
                            // table does.
                            for (String head : bowlingHeaders) {
                                ArrayList<String> row = new ArrayList<>();

                                for (String innOver : order) {
                                    String statRAW;
                                    try {
                                        // A missing header under an existing column yields a null
                                        // cell, not an exception.
                                        statRAW = bowlingStats.get(innOver).get(head);
                                    } catch (Throwable t) {
                                        // a missing entry ends the whole bowling section
                                        row.add("");
                                        throw t;
                                    }
                                    row.add(statRAW);


                                }
                                // Skips storing rows only when order is empty.
                                if (row.size() > 0) {
                                    bowlingRows.put(head, row);
                                }
                            }
                            // Added only when every bowling row was built without an exception.
                            sectionTitles.add(VernacularLoader.translate("Bowling").toUpperCase());
                        }
                    }
                }
            }
            catch (Exception er){
                er.printStackTrace();

            }
            try {
                if (jsonObject.has("debut")) {
                    JSONObject debutJson = jsonObject.getJSONObject("debut");
                    // If debut is not an object, this block ends and debutMatches stays null.
                    keys = debutJson.keys();
                    // A LinkedHashMap keeps entries in the order keys() returned them, so matches
                    // show in the response's key order.
                    debutMatches = new LinkedHashMap<String, OpponentInfo>();
                    while (keys.hasNext()) {

                        String key = (String) keys.next();
                        // An entry that is not an object throws here, leaving debutMatches with
                        // only the entries before it.
                        JSONObject tempJson = debutJson.getJSONObject(key);
                        OpponentInfo infoObject = new OpponentInfo();
                        if (tempJson.has("date")) {
                            infoObject.date = tempJson.getString("date");
                        }
                        if (tempJson.has("against")) {
                            infoObject.opponent = tempJson.getString("against");
                        }
                        if (tempJson.has("at")) {
                            infoObject.venue = tempJson.getString("at");
                        }
                        if (tempJson.has("match_id")) {
                            // read but not kept
                            tempJson.getString("match_id");
                        }

                        // Each date, opponent and venue field is filled only if present, so absent
                        // ones stay at OpponentInfo's defaults.
                        debutMatches.put(key, infoObject);
                    }

                }
            }
            catch (Exception er){
                er.printStackTrace();

            }
            try {
                if (jsonObject.has("last_played")) {
                    JSONObject lastPlayedJson = jsonObject.getJSONObject("last_played");
                    // If last_played is not an object, lastPlayedMatches stays null.
                    keys = lastPlayedJson.keys();
                    // Kept in keys() iteration order, as with debutMatches.
                    lastPlayedMatches = new LinkedHashMap<String, OpponentInfo>();
                    while (keys.hasNext()) {

                        String key = (String) keys.next();
                        // A non-object entry ends this block, leaving only the entries read before
                        // it.
                        JSONObject tempJson = lastPlayedJson.getJSONObject(key);
                        OpponentInfo infoObject = new OpponentInfo();
                        if (tempJson.has("date")) {
                            infoObject.date = tempJson.getString("date");
                        }
                        if (tempJson.has("against")) {
                            infoObject.opponent = tempJson.getString("against");
                        }
                        if (tempJson.has("at")) {
                            infoObject.venue = tempJson.getString("at");
                        }
                        if (tempJson.has("match_id")) {
                            // read but not kept
                            tempJson.getString("match_id");
                        }

                        // Absent date, opponent or venue fields stay at OpponentInfo's defaults.
                        lastPlayedMatches.put(key, infoObject);
                    }

                }
            }
            catch (Exception er){
                er.printStackTrace();

            }
            // Either map being non-empty is enough for the Career title.
            if ((debutMatches != null && debutMatches.size() > 0) || (lastPlayedMatches != null && lastPlayedMatches.size() > 0)) {
                // This step is outside the per-section try blocks, so an exception here falls to
                // the outer catch and parse returns "failure".
                sectionTitles.add(VernacularLoader.translate("Career").toUpperCase());
            }

            // successListener checks for this exact string.
            return "sucsess";
        } catch (Exception e2) {

            e = e2;
        }
        // Prints the exception saved from the outer catch before reporting failure.
        e.printStackTrace();
        return "failure";
    }

    /**
     * Any Volley error, whatever its cause, is reported with the fixed string "playerStats"; the
     * error itself is not passed on.
     */
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError i) {

            callback.onError("playerStats");

        }
    };

    /**
     * Runs parse on the response, then reports success with requestTag or failure with parse's
     * result string.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                String parseError = parse(response);

                // Any result other than the success string, such as "failure", goes to onError as
                // is.
                if (parseError == "sucsess") {
                    callback.onSuccess(requestTag);
                } else {
                    callback.onError(parseError);
                }
            } catch (JSONException e) {
                // Reports an empty string when parse throws JSONException.
                callback.onError(new String());
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };

    /**
     * Static, so every PlayerStats instance writes to and reads from the same fields, and the
     * latest parse replaces what readers see.
     */
    public static PlayerProfile playerInfo;
    public static ArrayList<String> titles;
    /**
     * Column keys used to index battingStats and bowlingStats when building rows.
     */
    public static ArrayList<String> order;
    /**
     * Titles of only the sections that parsed in the latest call.
     */
    public static ArrayList<String> sectionTitles;

    public static ArrayList<String> battingTitles;
    public static ArrayList<String> battingHeaders;
    /**
     * Maps each batting header to its cells, one per entry of order.
     */
    public static HashMap<String, ArrayList<String>> battingRows;


    public static ArrayList<String> bowlingTitles;
    public static ArrayList<String> bowlingHeaders;
    /**
     * Maps each bowling header to its cells, one per entry of order.
     */
    public static HashMap<String, ArrayList<String>> bowlingRows;

    /**
     * Set to null at the start of each parse and rebuilt only from a debut object in the response.
     */
    public static LinkedHashMap<String,OpponentInfo> debutMatches;
    /**
     * Cleared the same way as debutMatches and filled from last_played.
     */
    public static LinkedHashMap<String,OpponentInfo> lastPlayedMatches;

}
