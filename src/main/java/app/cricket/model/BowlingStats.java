package app.cricket.model;

/**
 * One bowler's figures and team. The fields are set directly and returned unchanged by the
 * getters.
 */
public class BowlingStats {
    public int maidens;
    public int runsConceded;
    public int wickets;
    public int economy;
    public String name;
    public String team;

    public int getWickets() {
        return wickets;
    }

    public int getRunsConceded() {
        return runsConceded;
    }

    public String getName() {
        return name;
    }

    public int getMaidens() {
        return maidens;
    }

    public String getTeam() {
        return team;
    }

    public int getEconomy() {
        return economy;
    }
}
