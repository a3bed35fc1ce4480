package app.cricket.model;

/**
 * One bowler's figures and economy. The fields are set directly and returned unchanged by the
 * getters.
 */
public class BowlingStats {
    public int runs;
    public int maidens;
    public int playerId;
    public int wickets;
    public String overs;
    public String economy;

    public int getPlayerId() {
        return playerId;
    }

    public int getMaidens() {
        return maidens;
    }

    public String getOvers() {
        return overs;
    }

    public int getRuns() {
        return runs;
    }

    public String getEconomy() {
        return economy;
    }

    public int getWickets() {
        return wickets;
    }
}
