/*
 * Holds one team ranking row as Strings. setValues stores the name as teamName and fills rating,
 * rank, points and matchesCount in one call.
 */
package app.cricket.model;

/**
 * One row of a team ranking list, filled by RankingParser.
 */
public class TeamRank {
    public String teamName;
    public String rating;
    public String rank;
    public String points;
    public String matchesCount;

    public void setValues(String name, String rating, String rank, String id, String points,
            String matches) {
        this.teamName = name;
        this.rating = rating;
        this.rank = rank;
        this.points = points;
        this.matchesCount = matches;
    }
}
