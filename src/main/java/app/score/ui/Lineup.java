package app.score.ui;

import java.util.ArrayList;

/**
 * Holds player ids as Integer lists plus match labels. The callback methods below have empty
 * bodies, so calling them changes nothing.
 */
public class Lineup {

    public ArrayList<Integer> batsmenIds;
    public ArrayList<Integer> bowlerIds;
    public String teamName;
    public String opponent;
    public String venue;
    public int wicketCount;

    public void setBatsmenIds(ArrayList<Integer> batsmenIds) {
        this.batsmenIds = batsmenIds;
    }

    public void setBowlerIds(ArrayList<Integer> bowlerIds) {
        this.bowlerIds = bowlerIds;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setOpponent(String opponent) {
        this.opponent = opponent;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setWicketCount(int wicketCount) {
        this.wicketCount = wicketCount;
    }

    /**
     * Empty; no state changes on any of these callbacks.
     */
    public void onPageSelected(int position) {
    }

    public void onTitleChanged(String s) {
    }

    public void onSubtitleChanged(String s) {
    }

    public void onFooterChanged(String s) {
    }

    public void onExtraChanged(String s) {
    }
}
