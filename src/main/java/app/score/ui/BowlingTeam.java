/*
 * Holds the bowling side's innings list, which the getter and setter share by reference; unlike
 * BattingTeam it carries no id.
 */
package app.score.ui;

import java.util.ArrayList;

public class BowlingTeam {
    public ArrayList<InningsScore> innings;

    public ArrayList<InningsScore> getInnings() {
        return innings;
    }

    public void setInnings(ArrayList<InningsScore> innings) {
        this.innings = innings;
    }


    /**
     * Intentionally empty; a call has no effect.
     */
    public void onUpdate(String teamId) {
    }
}
