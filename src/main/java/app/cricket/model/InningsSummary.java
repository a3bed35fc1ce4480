/*
 * Holds one innings' scorecard as public fields: batting and bowling lists, the extras breakdown,
 * run rate, fall of wickets and powerplay data, all read back through getters. Only the batter and
 * bowler lists start filled, as empty lists; every other list stays null until a caller assigns
 * it. getScoreSummary builds a translated extras line from the four separate extras counts.
 */
package app.cricket.model;

import app.score.ui.VernacularLoader;

import java.util.ArrayList;
import java.util.List;

public class InningsSummary {

    public String nextBatsmen;
    public String overs;
    public ArrayList<String> powerplayFrom, powerplayTo;

    public List<BattingStats> batters;
    public List<BowlingStats> bowlers;

    public int battingTeamId;
    public int extrasTotal;

    public int byes;
    public int legByes;
    public int wides;
    public int noBalls;
    public double runRate;
    public List<FallOfWicket> fallOfWickets;
    public int runs;
    public int wickets;
    public ArrayList<String> powerplayTypes;
    public ArrayList<String> powerplayRuns;

    /**
     * Starting both lists empty lets callers add batters and bowlers straight away; fallOfWickets
     * and the powerplay lists get no such default.
     */
    public InningsSummary() {
        this.batters=new ArrayList<BattingStats>();
        this.bowlers=new ArrayList<BowlingStats>();
    }

    public int getBattingTeamId() {
        return battingTeamId;
    }

    public List<BattingStats> getBatters() {
        return batters;
    }

    public List<BowlingStats> getBowlers() {
        return bowlers;
    }

    public int getExtrasTotal() {
        return extrasTotal;
    }

    /**
     * The four counts come from their own fields, not from extrasTotal. With byes 1, wides 4,
     * no-balls 0 and leg byes 2 the result is the translated b label + " - 1, ", wd label + "- 4,
     * ", nb label + "- 0, ", lb label + "- 2". Only the first separator has a space before the
     * dash.
     */
    public String getScoreSummary() {
        return VernacularLoader.translate("b")+" - "+ byes+", "+ VernacularLoader.translate("wd")+"- "+wides+", "+ VernacularLoader.translate("nb")+"- "+noBalls+", "+VernacularLoader.translate("lb")+"- "+legByes;
    }

    public List<FallOfWicket> getFallOfWickets() {
        return fallOfWickets;
    }

    public String getNextBatsmen() {
        return nextBatsmen;
    }

    public String getOvers() {
        return overs;
    }

    public double getRunRate() {
        return runRate;
    }

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }
}
