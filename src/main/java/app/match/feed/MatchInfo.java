package app.match.feed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Plain data holder. Fields stay null or zero until assigned, and tabIds is null until a list
 * is set.
 */
public class MatchInfo {
	public String startDay;
	public String matchId;
	public int seriesId;
	public String country;
	public String city;
	public String timeZone;
	public String teamDesc;
	public String matchDesc;
	public Date startTime;
	public ArrayList<Integer> tabIds;
}
