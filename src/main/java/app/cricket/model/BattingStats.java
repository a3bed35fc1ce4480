/*
 * Plain data holder for one batting line. Counts are ints, while strike rate and dismissal are
 * kept as Strings.
 */
package app.cricket.model;

/**
 * One batter's scorecard line. The public fields are set directly and returned unchanged by the
 * getters.
 */
public class BattingStats {

    public int balls;
    public int playerId;
    public int runs;
    public String dismissal;
    public int sixes;
    public int fours;
    /**
     * Kept as text, so it is shown as supplied rather than computed from runs and balls.
     */
    public String strikeRate;

    public int getBalls() {
        return balls;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getFours() {
        return fours;
    }

    public String getDismissal() {
        return dismissal;
    }

    public int getRuns(){return runs;}

    public int getSixes(){return sixes;}

    public String getStrikeRate() {
        return strikeRate;
    }
}
