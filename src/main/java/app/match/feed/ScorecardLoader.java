/*
 * Downloads and parses one match scorecard, keeping results in two static lists that act as a
 * cache keyed by URL: cachedUrls.get(i) belongs to matchCache.get(i). load stores the request
 * details and queues a GET. successListener then finds the URL's existing slot, parseResponse
 * builds a MatchBundle and replaces or appends it, and the callback finally gets onSuccess with
 * the tag. The header part also updates the state of a match held by MatchParser. Any
 * JSONException reaches onError with an empty string and leaves the cache unchanged.
 */
package app.match.feed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.ads2.MatchParser;
import app.cricket.model.BattingStats;
import app.cricket.model.BowlingStats;
import app.cricket.model.FallOfWicket;
import app.cricket.model.InningsSummary;
import app.cricket.model.MatchBundle;
import app.cricket.model.MatchSummary;
import app.net.stack.RequestSender;
import app.net.stack.ResponseCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScorecardLoader {

    /**
     * Parallel to cachedUrls by index, and shared by every loader instance.
     */
    public static ArrayList<MatchBundle> matchCache = new ArrayList<>();
    public static ArrayList<String> cachedUrls = new ArrayList<>();

    public ResponseCallback listener;
    public String url;
    public String tag;
    public int mode;
    public long startTime;
    /**
     * Slot of url in cachedUrls, or -1 when the URL is new; set in onResponse before parseResponse
     * reads it.
     */
    public int matchIndex = -1;

    /**
     * Looks the URL up in cachedUrls and returns the bundle at the same index; returns null for a
     * null, empty or unknown URL, or when matchCache is shorter than that index.
     */
    public static MatchBundle findCached(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }

        int index = 0;
        for (String tmp : cachedUrls) {
            if (url.length() > 0 && url.equals(cachedUrls.get(index)) && matchCache.size() > index) {
                return matchCache.get(index);
            }

            ++index;
        }

        return null;
    }

    /**
     * The fields are set before the request is queued, because the listeners read url, tag and
     * listener when the response arrives; a second load on the same instance overwrites them.
     */
    public void load(String url1, String tag, ResponseCallback callback, int mode) {
        this.listener = callback;

        url = url1;
        this.tag = tag;
        this.startTime = System.currentTimeMillis();
        this.mode = mode;

        RequestSender.enqueueGet(url1, this.successListener, this.errorListener, Request.Method.GET);
    }

    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        public void onErrorResponse(VolleyError error) {
            // Passes Volley's error message, which can be null, straight to the callback.
            listener.onError(error.getMessage());
        }
    };

    /**
     * A raw Listener, so the response arrives as Object and is cast back to String before parsing.
     */
    public Response.Listener<String> successListener = new Response.Listener() {

        @Override
        public void onResponse(Object response) {

            try {
                // A url not cached yet must not reuse the slot an earlier load of this loader found.
                matchIndex = -1;
                int index = 0;
                // The first matching slot wins: for a URL listed at index 2, matchIndex becomes 2
                // and parseResponse overwrites matchCache entry 2.
                for (String tmp : cachedUrls) {
                    if (url != null && url.length() > 0 && url.equals(tmp)) {
                        matchIndex = index;
                        break;
                    }
                    ++index;
                }

                parseResponse((String) response, url);
                listener.onSuccess(tag);
            } catch (JSONException e) {
                // Nothing is cached when parsing fails, because caching is the last step of
                // parseResponse.
                listener.onError(new String());
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds a MatchBundle from the JSON, then stores it under url, and returns 12 whenever it
     * does not throw. A missing required key in any innings throws JSONException before anything
     * is cached.
     */
    public int parseResponse(String response, String url) throws JSONException {
        MatchBundle match = new MatchBundle();

        JSONObject mainObject = new JSONObject(response);
        if (mainObject.has("Innings")) {
            JSONArray inningsObject = mainObject.getJSONArray("Innings");

            ArrayList innings = new ArrayList();

            for(int teamCount = 0; teamCount < inningsObject.length(); ++teamCount) {
                InningsSummary is = new InningsSummary();
                JSONObject tmp = inningsObject.getJSONObject(teamCount);

                // bowl_team_id must be present in the JSON even though only the batting team id is
                // stored.
                int batTeamId = tmp.getInt("bat_team_id");
                int bowlTeamId = tmp.getInt("bowl_team_id");
                int inningsScore = tmp.getInt("score");
                // ovr is read as a number here and as text below. The run rate is score divided by
                // that number, for example 120 runs in 20 overs gives 6.0, and it is 0 when no
                // overs have been bowled.
                double runrate = tmp.getDouble("ovr");
                if (runrate > 0.0D) {
                    runrate = (double)inningsScore / (double)runrate;
                } else {
                    runrate = 0.0;
                }

                int inningsWickets = tmp.getInt("wkts");
                String inningsOvers = tmp.getString("ovr");

                is.battingTeamId = batTeamId;
                is.runs = inningsScore;
                is.wickets = inningsWickets;
                is.overs = inningsOvers;
                is.runRate = runrate;
                DecimalFormat df = new DecimalFormat("#0.0");
                DecimalFormat df2 = new DecimalFormat("#0.00");

                if (tmp.has("batsmen")) {
                    JSONArray batters = tmp.getJSONArray("batsmen");
                    ArrayList batters1 = new ArrayList();

                    for(int eff = 0; eff < batters.length(); ++eff) {
                        JSONObject batter = batters.getJSONObject(eff);
                        BattingStats ps = new BattingStats();

                        int runsScored = batter.getInt("r");
                        int ballsFaced = batter.getInt("b");
                        double strikeRate = 0;
                        // Strike rate is runs per 100 balls: 45 off 30 gives 150.0 after the
                        // one-decimal format, and zero balls leaves 0.0.
                        if(ballsFaced > 0) {
                            strikeRate = ((double) runsScored * 100) / (double) ballsFaced;
                        }

                        int playerId = batter.getInt("id");
                        int fours = batter.getInt("4s");
                        int sixes = batter.getInt("6s");
                        String outDesc = batter.getString("out_desc");

                        String fin = df.format(strikeRate);

                        ps.playerId = playerId;
                        ps.runs = runsScored;
                        ps.balls = ballsFaced;
                        ps.fours = fours;
                        ps.sixes = sixes;
                        ps.dismissal = outDesc;
                        ps.strikeRate = fin;

                        batters1.add(ps);
                    }
                    is.batters = batters1;
                }

                if (tmp.has("bowlers")) {
                    JSONArray bowlers = tmp.getJSONArray("bowlers");
                    ArrayList bowlers1 = new ArrayList();

                    for(int eff = 0; eff < bowlers.length(); ++eff) {
                        JSONObject bowler = bowlers.getJSONObject(eff);
                        BowlingStats bs = new BowlingStats();

                        int runsConceded = bowler.getInt("r");
                        double overs = bowler.getDouble("o");
                        double economy = 0;
                        // Example: 17 runs off 2.5 overs is 2 * 6 + 5 = 17 balls, so 17 * 6 / 17
                        // gives 6.00 after the two-decimal format.
                        if(overs > 0) {
                            // overs come as "overs.balls", so convert to balls bowled
                            economy = ((double) runsConceded * 6) / ((int) overs * 6 + ((int) (overs * 10) % 10));
                        }
                        int playerId = bowler.getInt("id");
                        int maidens = bowler.getInt("m");
                        int wicketsTaken = bowler.getInt("w");
                        // n and wd must also be present, because getInt throws JSONException on a
                        // missing key.
                        int nb = bowler.getInt("n");
                        int wd = bowler.getInt("wd");
                        String oversText = bowler.getString("o");
                        String fin = df2.format(economy);

                        bs.playerId = playerId;
                        bs.maidens = maidens;
                        bs.runs = runsConceded;
                        bs.wickets = wicketsTaken;
                        bs.economy = fin;
                        bs.overs = oversText;

                        bowlers1.add(bs);
                    }

                    is.bowlers = bowlers1;
                }

                if (tmp.has("extras")) {
                    JSONObject runs = tmp.getJSONObject("extras");
                    int t = runs.getInt("t");
                    int b = runs.getInt("b");
                    int lb = runs.getInt("lb");
                    int wd = runs.getInt("wd");
                    int nb = runs.getInt("nb");
                    // p is read without being stored, so a missing p still fails the whole parse.
                    runs.getInt("p");
                    is.extrasTotal = t;
                    is.byes = b;
                    is.legByes = lb;
                    is.noBalls = nb;
                    is.wides = wd;
                }

                if (tmp.has("fow")) {
                    JSONArray fall = tmp.getJSONArray("fow");
                    ArrayList fall1 = new ArrayList();

                    for (int eff = 0; eff < fall.length(); ++eff) {
                        JSONObject run = fall.getJSONObject(eff);
                        FallOfWicket fow = new FallOfWicket();

                        int id = run.getInt("id");
                        int score = run.getInt("score");
                        String over = run.getString("over");
                        int wicketNumber = run.getInt("wkt_nbr");

                        fow.playerId = id;
                        fow.score = score;
                        fow.over = over;
                        fow.wicketNumber = wicketNumber;

                        fall1.add(fow);
                    }

                    is.fallOfWickets = fall1;
                }

                if (tmp.has("next_batsman")) {
                    is.nextBatsmen = tmp.getString("next_batsman");
                }

                if (tmp.has("pplay")) {
                    JSONArray pplay = tmp.getJSONArray("pplay");
                    // The four powerplay lists are created only for a non-empty array, and they
                    // stay index-aligned with one entry per powerplay.
                    if(pplay.length() > 0) {
                        is.powerplayTypes = new ArrayList<>();
                        is.powerplayFrom = new ArrayList<>();
                        is.powerplayTo = new ArrayList<>();
                        is.powerplayRuns = new ArrayList<>();

                        for (int eff = 0; eff < pplay.length(); ++eff) {
                            JSONObject mot = pplay.getJSONObject(eff);
                            String name = mot.getString("type");
                            String from = mot.getString("from");
                            String to = mot.getString("to");
                            String runs = mot.getString("runs");

                            is.powerplayTypes.add(name);
                            is.powerplayFrom.add(from);
                            is.powerplayTo.add(to);
                            is.powerplayRuns.add(runs);
                        }
                    }
                }
                // Each innings is inserted at the front, so the list ends up in reverse JSON
                // order: innings A, B, C become C, B, A.
                innings.add(0, is);
            }

            match.innings = innings;
        }
        if(mainObject.has("header")) {
            try {
                // The match URL is the scorecard URL without its last segment, so a/b/scorecard
                // gives a/b; a URL with no slash throws here and is caught below.
                String matchUrl = url.substring(0, url.lastIndexOf("/"));
                MatchBundle cachedMatch = MatchParser.findMatch(matchUrl);
                JSONObject header = mainObject.getJSONObject("header");

                // Only a match that MatchParser already holds is updated, and only when all three
                // header keys are present.
                if(cachedMatch != null) {
                    if (header.has("state") && header.has("state_title") && header.has("status")) {
                        MatchSummary summary = cachedMatch.summary;

                        String state = header.getString("state");
                        String state_title = header.getString("state_title");
                        String des = header.getString("status");

                        summary.state = state;
                        summary.stateTitle = state_title;
                        summary.status = des;
                    }
                }
            } catch (Exception t) {
                // Header failures are printed and ignored, so the scorecard is still cached.
                t.printStackTrace();
            }
        }

        // A new URL is appended here and its bundle appended below, so both lists grow together.
        if (matchIndex == -1) {
            cachedUrls.add(url);
        }

        if (matchIndex >= 0 && matchCache.size() > matchIndex) {
            matchCache.set(matchIndex, match);
        } else {
            matchCache.add(match);
        }

        return 12;
    }
}
