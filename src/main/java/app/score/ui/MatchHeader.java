/*
 * Holds a match header: the momIds and mosIds lists, state, state title, status and winning team
 * id, each set separately. The public on-callbacks take their arguments and store none of them.
 */
package app.score.ui;

import java.util.ArrayList;

/**
 * Holds player ids as Integer lists plus match labels. The callback methods below have empty
 * bodies, so calling them changes nothing.
 */
public class MatchHeader {

    /**
     * Both id lists are stored by reference and stay null until their setters are called.
     */
    public ArrayList<Integer> momIds;
    public ArrayList<Integer> mosIds;
    public String state;
    public String stateTitle;
    public String status;
    /**
     * Primitive int, so it reads 0 until setWinningTeamId is called; an unset value and a stored 0
     * look the same here.
     */
    public int winningTeamId;

    public void setMomIds(ArrayList<Integer> momIds) {
        this.momIds = momIds;
    }

    public void setMosIds(ArrayList<Integer> mosIds) {
        this.mosIds = mosIds;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateTitle(String stateTitle) {
        this.stateTitle = stateTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWinningTeamId(int winningTeamId) {
        this.winningTeamId = winningTeamId;
    }

    /**
     * Empty; no state changes on any of these callbacks.
     */
    public void onPageSelected(int position) {
    }

    /**
     * Like onPageSelected, these take a value and keep nothing of it.
     */
    public void onTitleChanged(String s) {
    }

    public void onSubtitleChanged(String s) {
    }

    public void onFooterChanged(String s) {
    }

    public void onExtraChanged(String s) {
    }
}
