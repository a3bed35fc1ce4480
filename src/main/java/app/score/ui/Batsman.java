/*
 * Plain holder for one batter's line (id, runs, balls, fours, sixes and strike), all public
 * strings with setters only. Nothing here derives one value from another.
 */
package app.score.ui;

/**
 * All fields are free-form strings. Runs and balls are kept exactly as given, with no parsing or
 * format check.
 */
public class Batsman {
    public String balls;
    public String fours;
    public String id;
    public String runs;
    public String sixes;
    /**
     * The strike value is kept as it arrives; nothing here computes it from runs and balls.
     */
    public String strike;

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public void setStrike(String strike) {
        this.strike = strike;
    }
}
