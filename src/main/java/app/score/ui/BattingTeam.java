package app.score.ui;

import java.util.ArrayList;

public class BattingTeam {
    public String name;
    public ArrayList<InningsScore> matches;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setMatches(ArrayList<InningsScore> matches) {
        this.matches = matches;
    }
}
