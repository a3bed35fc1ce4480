package app.cricket.model;

/**
 * One batter's scorecard line. The public fields are set directly and returned unchanged by the
 * getters.
 */
public class PlayerStats {

    public int runs;
    public int balls;
    public int sixes;
    public String name;
    public int minutes;
    public int fours;
    public String dismissal;

    public int getRuns() {
        return runs;
    }

    public int getBalls() {
        return balls;
    }

    public int getFours() {
        return fours;
    }

    public String getName() {
        return name;
    }

    public int getSixes(){return sixes;}

    public int getMinutes(){return minutes;}

    public String getDismissal() {
        return dismissal;
    }
}
