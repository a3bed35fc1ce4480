/*
 * Plain holder for one fall of wicket. The fields are public and the getters return them
 * unchanged; the over is kept as a String rather than a number.
 */
package app.cricket.model;

/**
 * An entry of InningsSummary.fallOfWickets: wicket number, the batter's id, score and over.
 */
public class FallOfWicket {
    public int wicketNumber;
    public int playerId;
    public int score;
    public String over;

    public int getPlayerId() {
        return playerId;
    }

    public int getWicketNumber() {
        return wicketNumber;
    }

    public String getOver() {
        return over;
    }

    public int getScore() {
        return score;
    }
}
