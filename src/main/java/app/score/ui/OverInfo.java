package app.score.ui;

import java.util.ArrayList;

/**
 * Values stay strings. OverListAdapter runs Integer.parseInt on overNumber and inningsId, so both
 * must hold whole numbers before a row is drawn. Runs is only concatenated into text.
 */
public class OverInfo {
    public ArrayList<String> batsmen;
    public ArrayList<String> bowlers;

    public String commentary;

    public String event;

    public String overNumber;

    public String inningsId;

    public ArrayList<String> summary;

    public String getCommentary() {
        return commentary;
    }

    public String getEvent() {
        return event;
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

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setInningsId(String inningsId) {
        this.inningsId = inningsId;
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
