package app.cricket.model;

/**
 * An entry of InningsSummary.fallOfWickets: over, score, balls and the batter's name.
 */
public class BatterScore {
    public int over;
    public int score;
    public int balls;
    public String batterName;

    public int getScore() {
        return score;
    }

    public int getOver() {
        return over;
    }

    public String getBatterName() {
        return batterName;
    }

    public int getBalls() {
        return balls;
    }
}
