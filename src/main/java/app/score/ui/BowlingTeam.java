package app.score.ui;

import java.util.ArrayList;

public class BowlingTeam {
    public ArrayList<InningsScore> matches;

    public ArrayList<InningsScore> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<InningsScore> matches) {
        this.matches = matches;
    }


    /**
     * Intentionally empty; a call has no effect.
     */
    public void onUpdate(String commentary) {
    }
}
