/*
 * Fetches one match's JSON with a GET through RequestSender, turns the body into a MatchBundle
 * with its MatchSummary header, and caches the bundle in two static lists shared by every
 * instance. fetch stores the callback, URL and match id on the instance before it enqueues the
 * request, because responseListener reads them back when the body arrives. responseListener then
 * passes the body to parseMatch, using the URL as the cache key. parseMatch calls parseHeader for
 * the summary, then reads officials, audio, squads, players and API paths, and finally replaces or
 * appends the cached entry. findMatch reads that cache by the same key, and outcomes reach the
 * ResponseCallback as onSuccess with the match id or onError with a message.
 */
package app.ads2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cricket.model.MatchBundle;
import app.cricket.model.MatchSummary;
import app.cricket.model.Player;
import app.cricket.model.Team;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;

public class MatchParser {

    /**
     * Parallel to matchKeys: the bundle at index i belongs to the key at index i. Both lists are
     * static, so every instance reads and writes the same cache.
     */
    public static ArrayList<MatchBundle> matches = new ArrayList<MatchBundle>();
    /**
     * Cache keys. parseMatch stores the request URL here, not the match id.
     */
    public static ArrayList<String> matchKeys = new ArrayList<String>();
    public long startTime;
    public ResponseCallback listener;
    public String url;
    /**
     * parseMatch sets this to the position of an already cached key, or -1 for a new key. It then
     * decides between replacing and appending.
     */
    public int matchIndex = -1;
    public String matchId;

    /**
     * Walks matchKeys by position and returns the bundle at the same position. It returns null for
     * a null or empty key, an unknown key, or a key whose position has no bundle. Example: keys
     * ["a","b"] with one stored bundle make findMatch("b") stop at index 1, fail matches.size() >
     * 1 and return null.
     */
    public static MatchBundle findMatch(String _key) {
        if (_key == null || _key.length() == 0)
            return null;
        int index = 0;
        for (Object os : matchKeys) {
            if (_key.length() > 0 && _key.equals(matchKeys.get(index))
                    && matches.size() > index) {
                return matches.get(index);
            }
            index++;

        }
        return null;
    }

    public Response.ErrorListener errorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // The Volley error message is handed on unchanged.
            listener.onError(error.getMessage());
        }

    };


    public Response.Listener<String> responseListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            int result = 0;
            try {

                // The URL set by fetch is the cache key, so a later findMatch must use the same
                // URL string.
                result = parseMatch(response, url);
                // Only EVERY_THING_OK_STATE counts as success. NO_RESPONSE_STATE or any other
                // value goes to onError.
                if (result == MatchParser.EVERY_THING_OK_STATE) {
                    listener.onSuccess(matchId);
                } else {
                    // A state code that is not OK is sent as its decimal text, so
                    // NO_RESPONSE_STATE arrives as "11".
                    listener.onError(Integer.toString(result));

                }

            } catch (Exception e) {
                // Any exception from parsing is reported with an empty message, and its stack
                // trace is printed. This includes the JSONException thrown for a missing required
                // field.
                listener.onError(new String());
                e.printStackTrace();
            }
        }
    };

    // Loads the required match info to be displayed from the API
    public void fetch(String url, String matchId, ResponseCallback lstn) {
        // responseListener reads these three fields back, so they must be set before the request
        // is enqueued. A second fetch on the same instance before the first reply arrives
        // overwrites them, and both replies then use the newer values.
        this.listener = lstn;
        this.url = url;
        this.matchId = matchId;
        startTime = System.currentTimeMillis();
        RequestSender.enqueueGet(url, responseListener, errorListener, Request.Method.GET);
    }

    /**
     * parseMatch returns EVERY_THING_OK_STATE after storing the bundle, and NO_RESPONSE_STATE when the response
     * is null.
     */
    public final static int EVERY_THING_OK_STATE = 12;
    public final static int NO_RESPONSE_STATE = 11;

    // Function to parse the MatchBundle from the response
    public int parseMatch(String resp, String key) throws JSONException {

        // matchIndex is set only when the key is already cached. A new key leaves it -1, which
        // sends the bundle down the append path below.
        this.matchIndex = -1;
        // indexOf returns the first element equal to s, which is the same position where this loop
        // stops.
        for (String s : matchKeys) {
            if (key != null && key.length() > 0 && key.equals(s)) {
                this.matchIndex = matchKeys.indexOf(s);
                break;
            }
        }
        // The key lookup above runs first, so matchIndex reflects the key even when nothing is
        // parsed.
        if (resp == null) {
            return NO_RESPONSE_STATE;
        }

        // A body that is not a JSON object throws here. In responseListener this becomes onError
        // with an empty message.
        JSONObject jso = new JSONObject(resp);
        // The bundle is built completely before it touches the cache, so an exception anywhere
        // below leaves both cached lists unchanged for this key.
        MatchBundle matchBundle = new MatchBundle();

        // ---- Parse initial info
        matchBundle.summary = parseHeader(jso);

        JSONObject jsonOfficial = null;
        // Every official entry is optional, and only the names reach the bundle. A present
        // "official", "umpire1", "umpire2", "umpire3" or "referee" that is not a JSON object
        // throws and aborts the whole parse.
        if (jso.has("official")) {
            jsonOfficial = jso.getJSONObject("official");

            JSONObject jsonOfficial1 = null;
            if (jsonOfficial.has("umpire1")) {
                jsonOfficial1 = jsonOfficial.getJSONObject("umpire1");
                if(jsonOfficial1.has("name")){
                    matchBundle.umpire1 = jsonOfficial1.getString("name");
                }
                if(jsonOfficial1.has("country")){
                    jsonOfficial1.getString("country");
                }
            }

            JSONObject jsonOfficial2 = null;
            if (jsonOfficial.has("umpire2")) {
                jsonOfficial2 = jsonOfficial.getJSONObject("umpire2");
                if(jsonOfficial2.has("name")){
                    matchBundle.umpire2 = jsonOfficial2.getString("name");
                }
                if(jsonOfficial2.has("country")){
                    jsonOfficial2.getString("country");
                }

            }

            JSONObject jsonOfficial3 = null;
            if (jsonOfficial.has("umpire3")) {
                jsonOfficial3 = jsonOfficial.getJSONObject("umpire3");
                if(jsonOfficial3.has("name")){
                    matchBundle.umpire3 = jsonOfficial3.getString("name");
                }
                if(jsonOfficial3.has("country")){
                    jsonOfficial3.getString("country");
                }
            }

            JSONObject jsonReferee = null;
            if (jsonOfficial.has("referee")) {
                jsonReferee = jsonOfficial.getJSONObject("referee");
                if(jsonReferee.has("name")){
                    matchBundle.referee = jsonReferee.getString("name");
                }
                if(jsonReferee.has("country")){
                    jsonReferee.getString("country");
                }
            }
        }
        // Audio errors are caught here, so a bad audio block never fails the match. The other
        // sections below let their JSONException escape to the caller.
        try {
            if (jso.has("audio")) {

                JSONArray audiotag = (jso.getJSONArray("audio"));
                int sizeOfAudioFiles = audiotag.length();

                if (sizeOfAudioFiles > 0) {
                    matchBundle.audioDescriptions = new ArrayList<String>();
                    matchBundle.audioUrls = new ArrayList<String>();
                    matchBundle.audioPurchaseTypes = new ArrayList<String>();
                    matchBundle.audioItemIds = new ArrayList<String>();
                    // A field is added only when the entry has it, so the four lists can differ in
                    // length and their positions need not line up. Example: entry 0 with desc and
                    // url plus entry 1 with only url give one description and two URLs. An empty
                    // array creates no lists and leaves hasAudio as the bundle had it.
                    for (int i = 0; i < sizeOfAudioFiles; i++) {
                        if (jso.getJSONArray("audio")
                                .getJSONObject(i).has("desc")) {
                            String sampleTag = jso.getJSONArray("audio")
                                    .getJSONObject(i).getString("desc");
                            matchBundle.audioDescriptions.add(sampleTag);

                        }
                        if (jso.getJSONArray("audio")
                                .getJSONObject(i).has("url")) {
                            String  url = jso.getJSONArray("audio")
                                    .getJSONObject(i).getString("url");

                            matchBundle.audioUrls.add(url);

                        }
                        if (jso.getJSONArray("audio")
                                .getJSONObject(i).has("purchase_type")) {

                            String purchaseType = jso.getJSONArray("audio")
                                    .getJSONObject(i)
                                    .getString("purchase_type");
                            matchBundle.audioPurchaseTypes.add(purchaseType);

                        }
                        if (jso.getJSONArray("audio")
                                .getJSONObject(i).has("item_id")) {

                            String itemid = jso.getJSONArray("audio")
                                    .getJSONObject(i).getString("item_id");

                            matchBundle.audioItemIds.add(itemid);

                        }

                        // hasAudio is set once at least one audio entry has been visited, even if that
                        // entry had none of the four fields.
                        matchBundle.hasAudio = true;

                    }



                }
            }

        } catch (Exception exp) {
            exp.printStackTrace();
            // When no "desc" value was collected, all four lists are set back to null and hasAudio to
            // false. Otherwise whatever was collected before the failure is kept.
            if (matchBundle.audioDescriptions == null || matchBundle.audioDescriptions.size() == 0) {
                matchBundle.audioDescriptions = null;
                matchBundle.audioUrls = null;
                matchBundle.audioPurchaseTypes = null;
                matchBundle.audioItemIds = null;
                matchBundle.hasAudio = false;

            }

        }

        // Unlike parseHeader, this section requires both a "team1" and a "team2" object. Without
        // one, getJSONObject throws and no bundle is stored. Each squad and bench entry must be an
        // integer.
        if (jso.getJSONObject("team1").has("squad")) {
            JSONArray teamOneIdArray = jso.getJSONObject("team1")
                    .getJSONArray("squad");
            int[] teamOneIds = new int[teamOneIdArray.length()];
            for (int i = 0; i < teamOneIdArray.length(); i++)
                teamOneIds[i] = teamOneIdArray.getInt(i);
            matchBundle.teamOneSquad = teamOneIds;
        }

        if (jso.getJSONObject("team1").has("squad_bench")) {
            JSONArray teamOneIdArray = jso.getJSONObject("team1")
                    .getJSONArray("squad_bench");
            int[] teamOneIds = new int[teamOneIdArray.length()];
            for (int i = 0; i < teamOneIdArray.length(); i++)
                teamOneIds[i] = teamOneIdArray.getInt(i);
            matchBundle.teamOneBench = teamOneIds;
        }

        if (jso.getJSONObject("team2").has("squad")) {
            JSONArray teamTwoIdArray = jso.getJSONObject("team2")
                    .getJSONArray("squad");
            int[] teamTwoIds = new int[teamTwoIdArray.length()];
            for (int i = 0; i < teamTwoIdArray.length(); i++)
                teamTwoIds[i] = teamTwoIdArray.getInt(i);
            matchBundle.teamTwoSquad = teamTwoIds;
        }
        if (jso.getJSONObject("team2").has("squad_bench")) {
            JSONArray teamTwoIdArray = jso.getJSONObject("team2")
                    .getJSONArray("squad_bench");
            int[] teamTwoIds = new int[teamTwoIdArray.length()];
            for (int i = 0; i < teamTwoIdArray.length(); i++)
                teamTwoIds[i] = teamTwoIdArray.getInt(i);
            matchBundle.teamTwoBench = teamTwoIds;
        }

        if (jso.has("players")) {

            JSONArray playerArray = jso.getJSONArray("players");

            // The map is keyed by player id, so a repeated id keeps only its last entry. Each
            // entry needs id, f_name, name and image, and the fourth Player argument is always an
            // empty string.
            HashMap<Integer, Player> teamLines = new HashMap<Integer, Player>();
            for (int i = 0; i < playerArray.length(); i++)
                teamLines.put(
                        new Integer(playerArray.getJSONObject(i).getInt(
                                "id")),
                        new Player(playerArray.getJSONObject(i).getInt("id"),
                                playerArray.getJSONObject(i).getString("f_name"),
                                playerArray.getJSONObject(i).getString("name"),
                                "", playerArray.getJSONObject(i).getString("image")));
            matchBundle.players = teamLines;
        }

        if (jso.has("apis")) {

            // Only the four known keys are copied. A present "apis" with none of them gives an
            // empty map, not null.
            JSONObject apis = jso.getJSONObject("apis");
            HashMap<String, String> labels = new HashMap<String, String>();
            if (apis.has("mini")) {
                String mini = apis.getString("mini");
                labels.put("mini", mini);
            }
            if (apis.has("scorecard")) {
                String scorecard = apis.getString("scorecard");
                labels.put("scorecard", scorecard);
            }
            if (apis.has("commentary")) {
                String commentary = apis.getString("commentary");
                labels.put("commentary", commentary);
            }
            if (apis.has("default")) {
                String default1 = apis.getString("default");
                labels.put("default", default1);
            }
            matchBundle.apiPaths = labels;

        }

        // A known key replaces its stored match, a new key is appended
        if (matchIndex == -1)
            this.matchKeys.add(key);
        if (matchIndex < 0) {
            matches.add(matchBundle);
        } else {
            // If the bundle list is shorter than the key's index, the bundle is appended instead.
            // With index 2 and two stored bundles, it lands at index 2.
            if (matches.size() <= matchIndex) {
                matches.add(matchBundle);
            } else {
                matches.set(matchIndex, matchBundle);
            }
        }
        return this.EVERY_THING_OK_STATE;
    }


    // Function to parse the MatchSummary from the response
    public MatchSummary parseHeader(JSONObject jso) throws JSONException {
        // Builds the summary from "header", the team objects and "url". A missing match_id,
        // series_id or series_name only skips setExtras, with a printed trace. A missing "header"
        // throws on to parseMatch.
        MatchSummary summary = new MatchSummary();
        try {
            summary.setExtras(jso.getInt("match_id"), jso.getInt("series_id"),
                    jso.getString("series_name"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonMatchInfo = jso.getJSONObject("header");
        String matchDesc = null;
        String status = null;
        String type = null;
        String state = null;
        String stateTitle = null;
        int winningTeamId = 0;
        String endTime = null;
        // This local startTime is separate from the field of the same name set by fetch.
        String startTime = null;
        Team team1 = null;
        Team team2 = null;
        int[] mom = null;
        int[] mos = null;
        String venue = null;
        String venue_location = null;
        // This block requires start_time, match_desc, type, state, state_title and status, plus
        // name and location when "venue" exists. Entries of "mom" and "mos" must be integers.
        try {
            if (jsonMatchInfo.has("mom")) {
                JSONArray momT = jsonMatchInfo.getJSONArray("mom");
                int[] mom2 = new int[momT.length()];
                for (int i = 0; i < momT.length(); i++) {
                    mom2[i] = momT.getInt(i);
                }
                mom = mom2;
            }

            if (jsonMatchInfo.has("mos")) {
                JSONArray mosT = jsonMatchInfo.getJSONArray("mos");
                int[] mos2 = new int[mosT.length()];
                for (int i = 0; i < mosT.length(); i++) {
                    mos2[i] = mosT.getInt(i);
                }
                mos = mos2;
            }
            if (jso.has("venue")) {
                JSONObject venueObj = jso.getJSONObject("venue");

                venue = venueObj.getString("name");
                venue_location = venueObj.getString("location");

            }
            startTime = jsonMatchInfo.getString("start_time");
            if (jsonMatchInfo.has("end_time")) {
                endTime = jsonMatchInfo.getString("end_time");
            } else {
                endTime = "";
            }

            matchDesc = jsonMatchInfo.getString("match_desc");
            type = jsonMatchInfo.getString("type");
            state = jsonMatchInfo.getString("state");
            stateTitle = jsonMatchInfo.getString("state_title");
            status = jsonMatchInfo.getString("status");
            if (jsonMatchInfo.has("winning_team_id")) {
                winningTeamId = jsonMatchInfo.getInt("winning_team_id");
            }

            summary.setDetails(startTime, endTime, type, state, stateTitle,
                    status, mom, mos, venue, venue_location);
            if (jsonMatchInfo.has("toss")) {
                summary.setToss(jsonMatchInfo.getString("toss"));
            }
            if (jsonMatchInfo.has("addnStatus")) {
                summary.setAdditionalStatus(jsonMatchInfo.getString("addnStatus"));
            }
            if (jsonMatchInfo.has("oversleft")) {
                summary.setOversLeft(jsonMatchInfo.getString("oversleft"));
            }
        } catch (Exception exp) {
            // The catch repeats the same reads, so a failure that happens again escapes
            // parseHeader from here. The catch completes only when the first failure does not
            // repeat, such as one in the toss step. That step is not redone, so the toss then
            // stays unset.
            if (jsonMatchInfo.has("mom")) {
                JSONArray momT = jsonMatchInfo.getJSONArray("mom");
                int[] mom2 = new int[momT.length()];
                for (int i = 0; i < momT.length(); i++) {
                    mom2[i] = momT.getInt(i);
                }
                mom = mom2;
            }

            if (jsonMatchInfo.has("mos")) {
                JSONArray mosT = jsonMatchInfo.getJSONArray("mos");
                int[] mos2 = new int[mosT.length()];
                for (int i = 0; i < mosT.length(); i++) {
                    mos2[i] = mosT.getInt(i);
                }
                mos = mos2;
            }

            if (jso.has("venue")) {
                JSONObject venueObj = jso.getJSONObject("venue");
                venue = venueObj.getString("name");
                venue_location = venueObj.getString("location");

            }
            startTime = jsonMatchInfo.getString("start_time");
            if (jsonMatchInfo.has("end_time")) {
                endTime = jsonMatchInfo.getString("end_time");
            } else {
                // The try path stores "" for a missing end_time, but this path passes null.
                endTime = null;
            }
            matchDesc = jsonMatchInfo.getString("match_desc");
            type = jsonMatchInfo.getString("type");
            state = jsonMatchInfo.getString("state");
            stateTitle = jsonMatchInfo.getString("state_title");
            status = jsonMatchInfo.getString("status");
            if (jsonMatchInfo.has("winning_team_id")) {
                winningTeamId = jsonMatchInfo.getInt("winning_team_id");
            }

            summary.setDetails(startTime, endTime, type, state, stateTitle,
                    status, mom, mos, venue, venue_location);
            if (jsonMatchInfo.has("addnStatus")) {

                summary.setAdditionalStatus(jsonMatchInfo.getString("addnStatus"));
            }
            if (jsonMatchInfo.has("oversleft")) {
                summary.setOversLeft(jsonMatchInfo.getString("oversleft"));
            }
            if (jsonMatchInfo.has("NoOfIngs")) {
                jsonMatchInfo.getInt("NoOfIngs");
            }
            exp.printStackTrace();
        }

        // Without a "team1" object the header itself is read as team one
        JSONObject team1JSON = jsonMatchInfo;
        if (jso.has("team1")) {
            team1JSON = jso.getJSONObject("team1");
        }
        team1 = new Team();
        if (null != team1JSON) {
            // "id", "eng_name", "name", "s_name" and "flag" are all required. Only id, name,
            // s_name and flag reach the Team.
            int teamOneId = team1JSON.getInt("id");
            String teamOneSubName = team1JSON.getString("eng_name");
            String teamOneName = team1JSON.getString("name");
            String teamOneSName = team1JSON.getString("s_name");
            String teamOneUrl = team1JSON.getString("flag");
            String color_code = team1JSON.getString("id");
            team1.setAll(teamOneId, teamOneName, teamOneSName,
                    teamOneUrl);
        }

        // Without a "team2" object, team two is an empty Team; unlike team one, there is no
        // fallback to the header.
        JSONObject team2JSON = null;
        if (jso.has("team2")) {
            team2JSON = jso.getJSONObject("team2");
        }
        team2 = new Team();
        if (null != team2JSON) {
            // Team two needs the same keys as team one. A missing one throws out of parseHeader
            // and parseMatch.
            int teamTwoId = team2JSON.getInt("id");
            String teamTwoSubName = team2JSON.getString("eng_name");
            String teamTwoName = team2JSON.getString("name");
            String teamTwoSName = team2JSON.getString("s_name");
            String teamTwoUrl = team2JSON.getString("flag");
            String color_code = team2JSON.getString("id");
            team2.setAll(teamTwoId, teamTwoName, teamTwoSName,
                    teamTwoUrl);
        }

        // setTeams always receives two Team objects, never null.
        summary.setTeams(team1, team2);

        // The "match" link under "url" becomes the summary matchUrl. Other "url" keys are ignored.
        if (jso.has("url")) {
            JSONObject urlObj = jso.getJSONObject("url");
            if (urlObj.has("match")) {
                String urlMatch = urlObj.getString("match");
                summary.setMatchUrl(urlMatch);
            }
        }

        return summary;
    }
}
