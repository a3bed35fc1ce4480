/*
 * Holds one player ranking row as Strings, so values are shown as received. setValues fills every
 * field in one call, storing country as teamName, and replaces any earlier values.
 */
package app.cricket.model;

/**
 * One row of a player ranking list, filled by RankingParser.
 */
public class PlayerRank {
    public String name;
    public String teamName;
    public String rating;
    public String rank;
    public String playerId;
    public String average;

    public void setValues(String name, String country, String rating, String rank, String id,
            String countryId, String average) {
        this.name = name;
        this.teamName = country;
        this.rating = rating;
        this.rank = rank;
        this.playerId = id;
        this.average = average;
    }
}
