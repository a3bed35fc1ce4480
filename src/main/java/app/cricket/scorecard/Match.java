/*
 * Parses a JSON match scorecard delivered by a Volley string request into a fresh Match and keeps
 * it in a static cache of two parallel lists, urls and matches, where the key at index i belongs
 * to the Match at index i. A Match instance acts as the request handler. responseListener passes
 * the body and the instance's url to parseMatch, then reports success with tag or an error code
 * through callback, and errorListener forwards Volley failures to the same callback. parseMatch
 * reads each JSON section in its own try block, so a bad section is logged and skipped while the
 * other sections still fill the new Match. findByUrl later reads the cache by key, and oversById
 * and range are static and shared by every parse.
 */
package app.cricket.scorecard;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.stack.ResponseCallback;
import app.score.ui.Batsman;
import app.score.ui.BattingTeam;
import app.score.ui.Bowler;
import app.score.ui.BowlingTeam;
import app.score.ui.InningsScore;
import app.score.ui.MatchHeader;
import app.score.ui.OverInfo;
import app.score.ui.Venue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Match {

    /**
     * Keys of the static cache, where urls.get(i) pairs with matches.get(i). parseMatch appends a
     * key only when its lookup did not find it, and findByUrl walks this list to find the index.
     */
    public static ArrayList<String> urls = new ArrayList();
    /**
     * Parsed matches, kept in step with urls. parseMatch replaces the entry at a found key's index
     * when that slot exists and otherwise appends.
     */
    public static ArrayList<Match> matches = new ArrayList();
    /**
     * Shared by every Match: each parse whose JSON has a range key overwrites it, so it holds the
     * value from the most recent such response.
     */
    public static String range;
    /**
     * Maps innings id to its overs text across all parses. It is created on the first response
     * carrying bat_team or bow_team, and nothing in this class removes entries afterwards.
     */
    public static HashMap<String, String> oversById;
    public String currentRunRate;
    public ArrayList<Batsman> batsmen;
    public BattingTeam battingTeam;
    public BowlingTeam bowlingTeam;
    public ArrayList<Bowler> bowlers;
    /**
     * Receives every outcome from both listeners, so it must be set before a request using them
     * completes.
     */
    public ResponseCallback callback;
    public LinkedHashMap<String, OverInfo> commentLines;
    public MatchHeader header;
    public long loadedAt;
    public String requiredRunRate;
    public String target;
    public Venue venue;
    /**
     * Forwards a Volley failure's message text to callback.onError, which may receive null since
     * getMessage can return null.
     */
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            callback.onError(error.getMessage());
        }
    };
    /**
     * Parses using url but reports tag on success. Any other result code reaches onError
     * as its decimal text, for example "11". An unexpected exception reaches it as an empty
     * string.
     */
    public Response.Listener<String> responseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                // url and tag are read when the response arrives, not when the listener is
                // created, so both fields must hold the request's values by then.
                int res = parseMatch(response, url);
                if (res == 12) {
                    callback.onSuccess(tag);
                } else {
                    callback.onError(Integer.toString(res));
                }
            } catch (Exception e) {
                callback.onError(new String());
                e.printStackTrace();
            }
        }
    };
    /**
     * -1 means this key has not been found in urls. parseMatch resets it before each lookup,
     * so a later call with an unknown key does not keep the index set before.
     */
    public int matchIndex = -1;
    /**
     * Handed back unchanged through callback.onSuccess after a successful parse; it is not used as
     * the cache key.
     */
    public String tag;
    public int refreshStopRate;
    public String partnership;
    public String lastWicket;
    public String lastWicketScore;
    /**
     * Cache key passed to parseMatch by responseListener; findByUrl needs the same string to
     * retrieve the stored result.
     */
    public String url;

    /**
     * Walks urls with a position counter and returns the Match at the first matching index, or
     * null for a null or empty key, an unknown key, or a key with no stored Match. For example,
     * with urls ["a","b"] and two matches, findByUrl("b") returns matches.get(1).
     */
    public static Match findByUrl(String url) {
        if (url != null && url.length() != 0) {
            int i = 0;
            Iterator it = urls.iterator();
            while (it.hasNext()) {
                it.next();
                // The size check guards against urls being longer than matches, which happens
                // if a key was added but no Match was stored.
                if (url.length() > 0 && url.equals(urls.get(i)) && matches.size() > i) {
                    return matches.get(i);
                }
                i++;
            }
        }
        return null;
    }

    // Returns 12 on success, 13 for a null response and 11 when the response can't be parsed.
    public int parseMatch(String rawResult, String url) {
        Match match;
        int i = 0;
        // Resolves url to its cache slot first. With a null or empty url the loop never matches,
        // so matchIndex stays -1. For example, with urls ["a","b"], url "b" stops the loop at i =
        // 1.
        this.matchIndex = -1;
        Iterator it = urls.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (url != null && url.length() > 0 && url.equals(key)) {
                this.matchIndex = i;
                break;
            }
            i++;
        }
        // The lookup above has already updated matchIndex, but a null body returns before anything
        // is stored.
        if (rawResult == null) {
            return 13;
        }
        try {
            // Data goes into a new Match, not into this one.
            match = new Match();
            // Text that is not a JSON object throws here and ends in the outer catch with 11,
            // before urls or matches are touched.
            JSONObject jObject = new JSONObject(rawResult);
            if (jObject.has("match_id")) {
                String match_id = jObject.getString("match_id");
            }
            if (jObject.has("series_id")) {
                String series_id = jObject.getString("series_id");
            }
            if (jObject.has("series_name")) {
                String series_name = jObject.getString("series_name");
            }
            // Each section from here on sits in its own try, so a failure drops only the rest of
            // that section and the parse can still return 12.
            try {
                if (jObject.has("header")) {
                    JSONObject hObj = jObject.getJSONObject("header");
                    // The MatchHeader is created before any fields are read. If a later read fails, the
                    // header keeps only the fields set before the failure.
                    match.header = new MatchHeader();
                    if (hObj != null) {
                        if (hObj.has("start_time")) {
                            match.header.onFooterChanged(hObj.getString("start_time"));
                        }
                        if (hObj.has("end_time")) {
                            match.header.onTitleChanged(hObj.getString("end_time"));
                        }
                        if (hObj.has("match_desc")) {
                            match.header.onSubtitleChanged(hObj.getString("match_desc"));
                        }
                        if (hObj.has("type")) {
                            match.header.onExtraChanged(hObj.getString("type"));
                        }
                        if (hObj.has("state")) {
                            match.header.setState(hObj.getString("state"));
                        }
                        if (hObj.has("state_title")) {
                            match.header.setStateTitle(hObj.getString("state_title"));
                        }
                        if (hObj.has("status")) {
                            match.header.setStatus(hObj.getString("status"));
                        }
                        if (hObj.has("dn")) {
                            // getInt throws if dn cannot be read as a number; the header catch
                            // then skips winning_team_id, mom and mos.
                            match.header.onPageSelected(hObj.getInt("dn"));
                        }
                        if (hObj.has("winning_team_id")) {
                            match.header.setWinningTeamId(hObj.getInt("winning_team_id"));
                        }
                        // mom and mos share one inner try, so a bad mom entry also skips mos while
                        // keeping the scalar header fields set above.
                        try {
                            if (hObj.has("mom")) {
                                JSONArray momJson = hObj.getJSONArray("mom");
                                // An empty array leaves the setter uncalled rather than passing an
                                // empty list.
                                if (momJson != null && momJson.length() > 0) {
                                    ArrayList<Integer> momIds = new ArrayList();
                                    for (int k = 0; k < momJson.length(); k++) {
                                        momIds.add(Integer.valueOf(momJson.getInt(k)));
                                    }
                                    match.header.setMomIds(momIds);
                                }
                            }
                            if (hObj.has("mos")) {
                                JSONArray mosJson = hObj.getJSONArray("mos");
                                if (mosJson != null && mosJson.length() > 0) {
                                    ArrayList<Integer> mosIds = new ArrayList();
                                    for (int k = 0; k < mosJson.length(); k++) {
                                        mosIds.add(Integer.valueOf(mosJson.getInt(k)));
                                    }
                                    match.header.setMosIds(mosIds);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Venue follows the same pattern as the header: it is created once the key exists, and
            // each present field is copied until one read fails.
            try {
                if (jObject.has("venue")) {
                    JSONObject venueObj = jObject.getJSONObject("venue");
                    match.venue = new Venue();
                    if (venueObj != null) {
                        if (venueObj.has("name")) {
                            match.venue.setName(venueObj.getString("name"));
                        }
                        if (venueObj.has("location")) {
                            match.venue.setLocation(venueObj.getString("location"));
                        }
                        if (venueObj.has("timezone")) {
                            match.venue.setTimezone(venueObj.getString("timezone"));
                        }
                        if (venueObj.has("lat")) {
                            match.venue.setLatitude(venueObj.getString("lat"));
                        }
                        if (venueObj.has("longitude")) {
                            match.venue.setLongitude(venueObj.getString("longitude"));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONObject batteamObj;
                if (jObject.has("bat_team")) {
                    // Created lazily here and in the bow_team block because it is static and may
                    // still be null on the first parse.
                    if (oversById == null) {
                        oversById = new HashMap();
                    }
                    batteamObj = jObject.getJSONObject("bat_team");
                    match.battingTeam = new BattingTeam();
                    if (batteamObj != null) {
                        if (batteamObj.has("id")) {
                            match.battingTeam.setId(batteamObj.getString("id"));
                        }
                        if (batteamObj.has("innings")) {
                            JSONArray inningsJson = batteamObj.getJSONArray("innings");
                            // setInnings runs only after the loop finishes, so one bad entry loses
                            // the whole innings list for this team, though oversById keeps the
                            // entries put for earlier elements. For example, [{id "1", overs
                            // "20.0"}, 5] leaves "1" -> "20.0" in the map and no innings set.
                            if (inningsJson != null && inningsJson.length() > 0) {
                                ArrayList<InningsScore> inningsinfo = new ArrayList();
                                for (int k = 0; k < inningsJson.length(); k++) {
                                    JSONObject inningsObj = inningsJson.getJSONObject(k);
                                    InningsScore inn = new InningsScore();
                                    if (inningsObj.has("id")) {
                                        String id = inningsObj.getString("id");
                                    }
                                    if (inningsObj.has("score")) {
                                        inn.setScore(inningsObj.getString("score"));
                                    }
                                    if (inningsObj.has("wkts")) {
                                        inn.setWickets(inningsObj.getString("wkts"));
                                    }
                                    if (inningsObj.has("overs")) {
                                        inn.setOvers(inningsObj.getString("overs"));
                                    }
                                    if (inningsObj.has("decl")) {
                                        inn.setDeclared(inningsObj.getBoolean("decl"));
                                    }
                                    if (inningsObj.has("follow_on")) {
                                        inn.setFollowOn(inningsObj.getBoolean("follow_on"));
                                    }
                                    // Both id and overs must be present to index the overs by
                                    // innings id.
                                    if (inningsObj.has("id") && inningsObj.has("overs")) {
                                        oversById.put(inningsObj.getString("id"), inningsObj.getString("overs"));
                                    }
                                    inningsinfo.add(inn);
                                }
                                match.battingTeam.setInnings(inningsinfo);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONObject bowteamObj;
                if (jObject.has("bow_team")) {
                    if (oversById == null) {
                        oversById = new HashMap();
                    }
                    bowteamObj = jObject.getJSONObject("bow_team");
                    match.bowlingTeam = new BowlingTeam();
                    if (bowteamObj != null) {
                        if (bowteamObj.has("id")) {
                            match.bowlingTeam.onUpdate(bowteamObj.getString("id"));
                        }
                        if (bowteamObj.has("innings")) {
                            JSONArray inningsJson = bowteamObj.getJSONArray("innings");
                            if (inningsJson != null && inningsJson.length() > 0) {
                                ArrayList<InningsScore> inningsinfo = new ArrayList();
                                for (int k = 0; k < inningsJson.length(); k++) {
                                    JSONObject inningsObj = inningsJson.getJSONObject(k);
                                    InningsScore inn = new InningsScore();
                                    if (inningsObj.has("id")) {
                                        String id = inningsObj.getString("id");
                                    }
                                    if (inningsObj.has("score")) {
                                        inn.setScore(inningsObj.getString("score"));
                                    }
                                    if (inningsObj.has("wkts")) {
                                        inn.setWickets(inningsObj.getString("wkts"));
                                    }
                                    if (inningsObj.has("overs")) {
                                        inn.setOvers(inningsObj.getString("overs"));
                                    }
                                    if (inningsObj.has("decl")) {
                                        inn.setDeclared(inningsObj.getBoolean("decl"));
                                    }
                                    if (inningsObj.has("follow_on")) {
                                        inn.setFollowOn(inningsObj.getBoolean("follow_on"));
                                    }
                                    // bow_team is read after bat_team, so if both teams list the
                                    // same innings id, this put wins.
                                    if (inningsObj.has("id") && inningsObj.has("overs")) {
                                        oversById.put(inningsObj.getString("id"), inningsObj.getString("overs"));
                                    }
                                    inningsinfo.add(inn);
                                }
                                match.bowlingTeam.setInnings(inningsinfo);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (jObject.has("batsman")) {
                    JSONArray battersJson = jObject.getJSONArray("batsman");
                    if (battersJson != null && battersJson.length() > 0) {
                        // The list is assigned before the loop and grows per element, so a failure
                        // at element k leaves the first k batsmen in place. Three entries with the
                        // third not an object give two batsmen.
                        match.batsmen = new ArrayList();
                        for (int k = 0; k < battersJson.length(); k++) {
                            JSONObject batterObj = battersJson.getJSONObject(k);
                            Batsman batter = new Batsman();
                            if (batterObj.has("id")) {
                                batter.setId(batterObj.getString("id"));
                            }
                            if (batterObj.has("strike")) {
                                batter.setStrike(batterObj.getString("strike"));
                            }
                            if (batterObj.has("r")) {
                                batter.setRuns(batterObj.getString("r"));
                            }
                            if (batterObj.has("b")) {
                                batter.setBalls(batterObj.getString("b"));
                            }
                            if (batterObj.has("4s")) {
                                batter.setFours(batterObj.getString("4s"));
                            }
                            if (batterObj.has("6s")) {
                                batter.setSixes(batterObj.getString("6s"));
                            }
                            match.batsmen.add(batter);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (jObject.has("bowler")) {
                    JSONArray bowlerJson = jObject.getJSONArray("bowler");
                    if (bowlerJson != null && bowlerJson.length() > 0) {
                        // As with batsmen, a failing element leaves the bowlers read before it in
                        // the list.
                        match.bowlers = new ArrayList();
                        for (int k = 0; k < bowlerJson.length(); k++) {
                            JSONObject bowlerObj = bowlerJson.getJSONObject(k);
                            Bowler bowler = new Bowler();
                            if (bowlerObj.has("id")) {
                                bowler.setId(bowlerObj.getString("id"));
                            }
                            if (bowlerObj.has("o")) {
                                bowler.setOvers(bowlerObj.getString("o"));
                            }
                            if (bowlerObj.has("m")) {
                                bowler.setMaidens(bowlerObj.getString("m"));
                            }
                            if (bowlerObj.has("r")) {
                                bowler.setRuns(bowlerObj.getString("r"));
                            }
                            if (bowlerObj.has("w")) {
                                bowler.setWickets(bowlerObj.getString("w"));
                            }
                            match.bowlers.add(bowler);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These reads are outside any section try, so a failure here goes to the outer catch,
            // returns 11 and stores nothing, even though earlier sections parsed.
            if (jObject.has("crr")) {
                match.currentRunRate = jObject.getString("crr");
            }
            if (jObject.has("rrr")) {
                match.requiredRunRate = jObject.getString("rrr");
            }
            if (jObject.has("target")) {
                match.target = jObject.getString("target");
            }
            if (jObject.has("prtshp")) {
                match.partnership = jObject.getString("prtshp");
            }
            if (jObject.has("last_wkt")) {
                match.lastWicket = jObject.getString("last_wkt");
            }
            if (jObject.has("last_wkt_score")) {
                match.lastWicketScore = jObject.getString("last_wkt_score");
            }
            try {
                if (jObject.has("comm_lines")) {
                    JSONArray commentsJson = jObject.getJSONArray("comm_lines");
                    if (commentsJson != null && commentsJson.length() > 0) {
                        // A LinkedHashMap keeps the lines in array order. A repeated timestamp
                        // replaces the earlier OverInfo but keeps its original position.
                        match.commentLines = new LinkedHashMap();
                        for (int k = 0; k < commentsJson.length(); k++) {
                            JSONObject commentObj = commentsJson.getJSONObject(k);
                            OverInfo over = new OverInfo();
                            if (commentObj.has("timestamp")) {
                                String time = commentObj.getString("timestamp");
                            }
                            if (commentObj.has("score")) {
                                String scoraptp = commentObj.getString("score");
                            }
                            if (commentObj.has("wkts")) {
                                String wkts = commentObj.getString("wkts");
                            }
                            // A failure in these reads reaches the comm_lines catch, so later
                            // lines are lost while lines already stored remain.
                            if (commentObj.has("o_no")) {
                                over.setOverNumber(commentObj.getString("o_no"));
                            }
                            if (commentObj.has("i_id")) {
                                over.setInningsId(commentObj.getString("i_id"));
                            }
                            if (commentObj.has("runs")) {
                                over.setRuns(commentObj.getString("runs"));
                            }
                            if (commentObj.has("evt")) {
                                over.setEvent(commentObj.getString("evt"));
                            }
                            if (commentObj.has("comm")) {
                                over.setCommentary(commentObj.getString("comm"));
                            }
                            try {
                                // optJSONArray returns null for a value that is not an array, so
                                // such an o_summary is skipped without an exception.
                                if (commentObj.has("o_summary") && commentObj.optJSONArray("o_summary") != null) {
                                    JSONArray oversnipitjson = commentObj.getJSONArray("o_summary");
                                    ArrayList<String> oversnipit = new ArrayList();
                                    for (int j = 0; j < oversnipitjson.length(); j++) {
                                        oversnipit.add(oversnipitjson.getString(j));
                                    }
                                    over.setSummary(oversnipit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Unlike o_summary, a non-array batsman value throws in
                                // getJSONArray; the separate try keeps the line itself.
                                if (commentObj.has("batsman")) {
                                    JSONArray batjson = commentObj.getJSONArray("batsman");
                                    ArrayList<String> batters = new ArrayList();
                                    for (int j = 0; j < batjson.length(); j++) {
                                        batters.add(batjson.getString(j));
                                    }
                                    over.setBatsmen(batters);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Handled like batsman, in its own try so a bad bowler list drops
                                // neither the batsman list nor the line.
                                if (commentObj.has("bowler")) {
                                    JSONArray bowljson = commentObj.getJSONArray("bowler");
                                    ArrayList<String> bowlers = new ArrayList();
                                    for (int j = 0; j < bowljson.length(); j++) {
                                        bowlers.add(bowljson.getString(j));
                                    }
                                    over.setBowlers(bowlers);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A line without a timestamp is fully built but not stored, since the
                            // timestamp is the map key.
                            if (commentObj.has("timestamp")) {
                                match.commentLines.put(commentObj.getString("timestamp"), over);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Written to the static field, so it affects every Match instance, not just the new
            // one.
            if (jObject.has("range")) {
                range = jObject.getString("range");
            }
            // A failing getInt here also reaches the outer catch with 11, after range may already
            // have been overwritten.
            if (jObject.has("pulltoRefreshStopRate")) {
                match.refreshStopRate = jObject.getInt("pulltoRefreshStopRate");
            }
            // Registration happens only after every read succeeded, so a response that returns 11
            // adds no key. A url not found by the lookup is appended to urls here.
            if (this.matchIndex == -1) {
                urls.add(url);
            }
            // A found key whose slot exists gets the new Match in place. For example, with urls
            // ["a","b"] and matches [m0, m1], url "b" sets matches[1].
            if (this.matchIndex >= 0 && matches.size() > this.matchIndex) {
                matches.set(this.matchIndex, match);
                return 12;
            }
            // For a new key this adds the match at the end; with urls ["a","b"], matches [m0, m1]
            // and url "c", the match lands at index 2 next to its key. It is also reached for a
            // found key whose index is past the end of matches.
            matches.add(match);
            return 12;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 11;
        }
    }

}
