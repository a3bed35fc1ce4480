package app.cricket.model;

public class ScoreLine {

    public ScoreLine(int teamId, String score, String wickets, String overs, String extra) {
        this.scoreValue=score;
        this.wickets=wickets;
        this.overs=overs;
        this.extra=extra;
    }

    public String extra, wickets, scoreValue, overs;

    /**
     * The score and overs strings are joined directly, with no separator added.
     */
    public String getDisplay() {
        return scoreValue+overs;
    }

    public String getScoreValue() {
        return scoreValue;
    }

    public String getWickets() {
        return wickets;
    }
}
