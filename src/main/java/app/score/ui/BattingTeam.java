/*
 * Holds a batting side's id and its list of innings scores; the fields are public, so callers may
 * read or replace them without going through the setters.
 */
package app.score.ui;

import java.util.ArrayList;

public class BattingTeam {
    public String id;
    public ArrayList<InningsScore> innings;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setInnings(ArrayList<InningsScore> innings) {
        this.innings = innings;
    }
}
