package app.score.ui;

import java.util.ArrayList;

public class MatchList {
    public ArrayList<MatchInfo> matches;

    public ArrayList<MatchInfo> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<MatchInfo> matches) {
        this.matches = matches;
    }


    /**
     * Intentionally empty; a call has no effect.
     */
    public void onUpdate(String commentary) {
    }
}
