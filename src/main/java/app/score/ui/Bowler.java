/*
 * Holds one bowler's figures as strings (id, overs, maidens, runs and wickets), each with a setter
 * and none with a getter.
 */
package app.score.ui;

/**
 * Plain holder. The bowler figures are stored as given, without any check.
 */
public class Bowler {
    public String id;
    public String maidens;
    /**
     * The overs value is kept as text, so no arithmetic or rounding is done on it here.
     */
    public String overs;
    public String runs;
    public String wickets;

    public void setId(String id) {
        this.id = id;
    }

    public void setMaidens(String maidens) {
        this.maidens = maidens;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }
}
