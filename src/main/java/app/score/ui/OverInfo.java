package app.score.ui;

import java.util.ArrayList;

/**
 * Values stay strings. OverListAdapter runs Integer.parseInt on overNumber and ballId, so both
 * must hold whole numbers before a row is drawn. Runs is only concatenated into text.
 */
public class OverInfo {
    public ArrayList<String> batsmen;
    public ArrayList<String> bowlers;

    public String score;

    public String wickets;

    public String overNumber;

    public String ballId;

    public ArrayList<String> summary;

    public String getScore() {
        return score;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOverNumber() {
        return overNumber;
    }

    public String runs;

    public void setBatsmen(ArrayList<String> batsmen) {
        this.batsmen = batsmen;
    }

    public void setBowlers(ArrayList<String> bowlers) {
        this.bowlers = bowlers;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public void setBallId(String ballId) {
        this.ballId = ballId;
    }

    public void setOverNumber(String overNumber) {
        this.overNumber = overNumber;
    }

    public void setSummary(ArrayList<String> summary) {
        this.summary = summary;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }
}
