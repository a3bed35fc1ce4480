/*
 * Groups what is loaded for one match: the summary header, per-innings scorecards, a player map
 * keyed by integer id, officials, team squad and bench id arrays, audio listing data and a map of
 * string paths. Every field is public and set directly, and the three getters return the stored
 * references.
 */
package app.cricket.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchBundle {
    public MatchSummary summary;
    public List<InningsSummary> innings;
    public List<String> audioPurchaseTypes;
    public List<String> audioUrls;
    public Map<Integer, Player> players;
    public String referee;
    public int[] teamOneBench;
    public int[] teamOneSquad;
    public int[] teamTwoBench;
    public int[] teamTwoSquad;
    public List<String> audioDescriptions;
    public List<String> audioItemIds;
    public String umpire3;
    public String umpire2;
    public String umpire1;
    public boolean hasAudio;
    public HashMap<String,String> apiPaths;

    public List<InningsSummary> getInnings() {
        return innings;
    }
    public MatchSummary getSummary() {
        return summary;
    }
    public Map<Integer, Player> getPlayers() {
        return players;
    }
}
