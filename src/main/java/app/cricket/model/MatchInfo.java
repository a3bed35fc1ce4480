/*
 * Parses one match's JSON object into typed fields: ids and series name, header times and state
 * text, the two teams, the venue, series categories and each side's innings. The constructor reads
 * each section in its own try block. A JSONException there is printed, that section keeps its
 * defaults, and the later sections still parse. Innings can come from the bat_team and bow_team
 * objects or from a score array. When score is present it is read last and replaces both innings
 * lists. The inner classes hold the parsed pieces, and Innings also formats its own display score.
 */
package app.cricket.model;

import app.score.ui.VernacularLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchInfo {
    public JSONObject json;
    public ArrayList<Innings> batInnings;
    public ArrayList<Innings> bowlInnings;
    public List<Integer> seriesCategories;
    /**
     * -99 marks a team id that has not been read yet. The bat_team, bow_team or score sections
     * overwrite it.
     */
    public int teamOneId=-99;
    public int teamTwoId=-99;
    public int matchId;
    public String matchDesc;
    public String matchType;
    public String seriesName;
    public String status;
    public String state;
    public Date startDate;
    /**
     * Stays null unless the header has end_time.
     */
    public Date endDate=null;
    public String stateTitle;

    public HashMap<Integer,TeamInfo> teamsById;
    public TeamInfo teamOne, teamTwo;
    public Venue venue;

    public MatchInfo(JSONObject jsonInfo) {
        this.json=jsonInfo;
        // A missing match_id skips series_name as well, which leaves matchId at 0 and seriesName
        // null.
        try { matchId = json.getInt("match_id");
            json.getInt("series_id");
            seriesName = json.getString("series_name");
        } catch (JSONException e) { e.printStackTrace(); }

        try {
            // A missing header or start_time ends this block early, so the end date, description,
            // type, title, status and state fields also stay unset.
            JSONObject header=json.getJSONObject("header");
            // start_time is in epoch seconds, and Date needs milliseconds, so it is multiplied by
            // 1000.
            startDate = new Date(header.getLong("start_time") * 1000);
            if(header.has("end_time")) {
                endDate = new Date(header.getLong("end_time") * 1000);
            }
            if(header.has("match_desc")) matchDesc=header.getString("match_desc");
            if(header.has("type")) matchType=header.getString("type");
            if(header.has("state_title")) stateTitle=header.getString("state_title");
            if(header.has("status")) status=header.getString("status");
            if(header.has("state")) state=header.getString("state");
        } catch (JSONException e) { e.printStackTrace(); }

        // The map is created before the try, so it exists even when team parsing fails. In that
        // case it may be empty.
        teamsById=new HashMap<Integer,TeamInfo>();
        JSONObject team1=null,team2=null;
        try {
            // A missing team object throws JSONException here, which leaves both teams unset.
            team1=json.getJSONObject("team1");
            team2=json.getJSONObject("team2");
            if(team1.has("eng_name")) {
                team1.getString("eng_name");
            }
            // teamOne is built before team2's fields are read. If team2 lacks id, name, s_name or
            // flag, teamOne stays set but neither team goes into teamsById.
            teamOne=new TeamInfo(team1.getInt("id"),"",team1.getString("name"),team1.getString("s_name"),team1.getString("flag"));
            if(team2.has("eng_name")) {
                team2.getString("eng_name");
            }
            teamTwo=new TeamInfo(team2.getInt("id"),"",team2.getString("name"),team2.getString("s_name"),team2.getString("flag"));
            // Keyed by team id. If both teams share an id, the second put replaces the first.
            teamsById.put(teamOne.id,teamOne);
            teamsById.put(teamTwo.id,teamTwo);
        } catch (JSONException e) { e.printStackTrace(); }
        try {
            JSONObject venueObj=json.getJSONObject("venue");
            // Name and location are both required. If either is missing, venue stays null.
            venue=new Venue(venueObj.getString("name"),venueObj.getString("location"));
            venueObj.getString("name");
        } catch (JSONException e) {e.printStackTrace();}
        // The list exists only when bat_team is present. Otherwise it stays null unless the score
        // section creates it.
        if((json.has("bat_team"))) {
            batInnings=new ArrayList<Innings>();
            try {
                JSONObject inningsObj=json.getJSONObject("bat_team");
                teamOneId=inningsObj.getInt("id");
                JSONArray batinn = inningsObj.getJSONArray("innings");
                for(int i=0;i<batinn.length();i++) {
                    batInnings.add(new Innings(batinn.getJSONObject(i)));
                }
            } catch (JSONException e) { e.printStackTrace(); }
        }
        if((json.has("bow_team"))) {
            bowlInnings=new ArrayList<Innings>();
            try {
                JSONObject inningsObj=json.getJSONObject("bow_team");
                teamTwoId=inningsObj.getInt("id");
                // This local array shadows the field, so the loop must add through
                // this.bowlInnings.
                JSONArray bowlInnings=inningsObj.getJSONArray("innings");
                for(int i=0;i<bowlInnings.length();i++) {
                    this.bowlInnings.add(new Innings(bowlInnings.getJSONObject(i)));
                }
            } catch (JSONException e) { e.printStackTrace(); }
        }

        JSONArray srsCategory = new JSONArray();
        if(json.has("srs_category")) {
            try {
                srsCategory = json.getJSONArray("srs_category");
                // The list is created only when srs_category exists, so without that key it stays
                // null. A non-integer entry stops the loop, and the earlier entries are kept.
                seriesCategories = new ArrayList<Integer>();
                if (srsCategory != null) {
                    for (int i = 0; i < srsCategory.length(); i++) {
                        seriesCategories.add(srsCategory.getInt(i));
                    }
                }
            } catch (JSONException e) { e.printStackTrace(); }
        }
        if((json.has("score"))) {
            try {
                JSONArray scoreObj=json.getJSONArray("score");

                // With two or more entries, the first two team_ids become teamOneId and teamTwoId.
                // With one entry only teamOneId changes, and teamTwoId keeps any value set from
                // bow_team.
                if(scoreObj.length()>1) {
                    JSONObject inn1=scoreObj.getJSONObject(0);
                    JSONObject inn2=scoreObj.getJSONObject(1);
                    teamOneId=inn1.getInt("team_id");
                    teamTwoId=inn2.getInt("team_id");
                }
                else if(scoreObj.length()==1) {
                    JSONObject inn1=scoreObj.getJSONObject(0);
                    teamOneId=inn1.getInt("team_id");
                }

                // Fresh lists replace whatever bat_team and bow_team produced, so the score array
                // wins when both are present.
                batInnings=new ArrayList<Innings>();
                bowlInnings=new ArrayList<Innings>();
                for(int i=0;i<scoreObj.length();i++) {
                    JSONObject inn = scoreObj.getJSONObject(i);
                    // Entries are split by team: every entry whose team_id matches teamOneId goes
                    // to batInnings, and every other id goes to bowlInnings. For team_ids 5, 7, 5,
                    // 7 the first and third entries go to batInnings and the others to
                    // bowlInnings.
                    if(inn.getInt("team_id")==teamOneId) {
                        batInnings.add(new Innings(inn));
                    }
                    else {
                        bowlInnings.add(new Innings(inn));
                    }
                }
            } catch (JSONException e) { e.printStackTrace(); }
        }
    }

    public class Innings {

        public boolean declared=false;
        public boolean followOn = false;
        public String score;
        public String overs;
        public String wickets;

        public Innings(JSONObject json) {
            try {
                if(json.has("team_id"))
                    json.getInt("team_id");
                else if(json.has("id"))
                    json.getInt("id");
                // score, wkts and overs are required in that order. If one is missing, the fields
                // after it stay null, and declared and followOn stay false.
                score = json.getString("score");
                wickets=json.getString("wkts");
                overs = json.getString("overs");
                if(json.has("decl")) declared = json.getBoolean("decl");
                if(json.has("follow_on")) followOn = json.getBoolean("follow_on");
            } catch (JSONException e) { e.printStackTrace(); }
        }

        /**
         * Adds "/wickets" unless all ten are down. Score "245" with wkts "7" gives "245/7", while
         * wkts "10" gives just "245". The declared and follow-on suffixes are translated and added
         * after that.
         */
        public String getDisplayScore() {
            String retScore=score;
            // Requires wickets to be set. A null left by a failed parse makes this equals call
            // throw NullPointerException.
            if(!wickets.equals("10")) {
                retScore = retScore.concat("/" + wickets);
            }
            // "Innings Declared"
            if(declared) retScore=retScore+" "+VernacularLoader.translate("d");
            if(followOn) retScore=retScore+" "+ VernacularLoader.translate("(f/o)");
            return retScore;
        }
    }

    /**
     * Holds a team's id, which is the key in teamsById, and its short name.
     */
    public class TeamInfo {
        public int id;
        public String shortName;

        public TeamInfo(int id,String english, String name, String sname, String flag) {
            this.id=id;
            this.shortName=sname;
        }
    }

    public class Venue {
        public String name;
        public String location;

        public Venue(String name, String location) {
            this.name=name;
            this.location=location;
        }
    }
}
