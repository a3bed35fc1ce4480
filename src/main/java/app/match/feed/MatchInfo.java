package app.match.feed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Plain data holder. Fields stay null or zero until assigned, and playerIds is null until a list
 * is set.
 */
public class MatchInfo {
	public String venue;
	public String subtitle;
	public int score;
	public String season;
	public String league;
	public String awayTeam;
	public String homeTeam;
	public String label;
	public Date startTime;
	public ArrayList<Integer> playerIds;
}
