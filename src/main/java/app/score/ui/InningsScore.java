/*
 * Holds one innings: score, wickets and overs as text, plus declared and follow-on flags that are
 * false until set.
 */
package app.score.ui;

/**
 * Getters box the primitive flags into Boolean. Setters unbox their Boolean argument, so passing
 * null throws NullPointerException.
 */
public class InningsScore {
    /**
     * Primitive, so a new object reads as not declared, and getDeclared never returns null.
     */
    public boolean declared;
    public String score;

    public Boolean getDeclared() {
        return declared;
    }

    public Boolean getFollowOn() {
        return followOn;
    }

    public String getOvers() {
        return overs;
    }

    public String getScore() {
        return score;
    }

    public String getWickets() {
        return wickets;
    }

    /**
     * Also primitive, so getFollowOn boxes false for an object whose flag was never set.
     */
    public boolean followOn;
    public String overs;
    public String wickets;

    public void setDeclared(Boolean declared) {
        this.declared = declared;
    }

    public void setFollowOn(Boolean followOn) {
        this.followOn = followOn;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }
}
