/*
 * Holds one player's profile text fields, team list, and current and best stat values per format.
 * parseCareerStats takes an object with batting, bowling and allround parts and fills each part's
 * pair of maps through parseCurrentStats and parseBestStats. A missing part leaves its two maps
 * unchanged, which is null on a new object.
 */
package app.cricket.player;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerProfile  {

	public String role, teamName,nickname,birthDate, birthPlace, battingStyle, name, image, coverImageName, bowlingStyle;
	public ArrayList<String>teams;
	public HashMap<String,String> battingCurrentStats, bowlingCurrentStats, allroundCurrentStats;
	public HashMap<String,String> battingBestStats, bowlingBestStats, allroundBestStats;
	
	/**
	 * Reads test, odi and t20 in that order, and the first missing object or "current" string ends
	 * the read. The result can therefore be partial but is never null; for example,
	 * {"test":{"current":"5"},"odi":{}} gives {test=5}.
	 */
	public final HashMap<String, String> parseCurrentStats(JSONObject jsonObject) {
		HashMap<String, String> hm = new HashMap<String, String>();
		
		try {
			JSONObject test = jsonObject.getJSONObject("test");
			hm.put("test", test.getString("current"));	
			JSONObject odi = jsonObject.getJSONObject("odi");
			hm.put("odi", odi.getString("current"));	
			JSONObject t20 = jsonObject.getJSONObject("t20");
			hm.put("t20", t20.getString("current"));	
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return hm;
	}
	
	/**
	 * Does the same reads as parseCurrentStats but takes each format's "best" value, with the same
	 * partial-result rule.
	 */
	public final HashMap<String, String> parseBestStats(JSONObject jsonObject) {
		HashMap<String, String> hm = new HashMap<String, String>();
		
		try {
			JSONObject test = jsonObject.getJSONObject("test");
			hm.put("test", test.getString("best"));	
			JSONObject odi = jsonObject.getJSONObject("odi");
			hm.put("odi", odi.getString("best"));	
			JSONObject t20 = jsonObject.getJSONObject("t20");
			hm.put("t20", t20.getString("best"));	
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return hm;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public String getBattingStyle() {
		return battingStyle;
	}

	public String getBowlingStyle() {
		return bowlingStyle;
	}

	public String getImage() {
		return image;
	}

	public String getCoverImageName() {
		return coverImageName;
	}

	public String getName() {
		return name;
	}

	public String getRole() {
		return role;
	}

	public String getTeamName() {
		return teamName;
	}

	public String getNickname() {
		return nickname;
	}

	public String getBirthDate() {
		return birthDate;
	}

	/**
	 * Joins teams with ", ", so [A, B, C] gives "A, B, C"; a null or empty list gives an empty
	 * string.
	 */
	public String getTeamsText() {
		StringBuffer sb = new StringBuffer();
		if (teams!=null && teams.size()>0) {
			for (int i=0;i<teams.size(); i++) {
				sb.append(teams.get(i));
				if (i<teams.size()-1) {
					sb.append(", ");
				}
			}
		}
		return sb.toString();
	}

	public void parseCareerStats(JSONObject jsonObjectCurrentStats) {
		JSONObject batting, bowling, allround;
		
		// Each part is read in its own try block, so a missing batting object does not stop
		// bowling or allround from being parsed.
		try {
			batting = jsonObjectCurrentStats.getJSONObject("batting");
			battingCurrentStats = parseCurrentStats(batting);
			battingBestStats = parseBestStats(batting);
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		try {
			bowling = jsonObjectCurrentStats.getJSONObject("bowling");
			bowlingCurrentStats = parseCurrentStats(bowling);
			bowlingBestStats = parseBestStats(bowling);
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		try {
			allround = jsonObjectCurrentStats.getJSONObject("allround");
			allroundCurrentStats = parseCurrentStats(allround);
			allroundBestStats = parseBestStats(allround);
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
	}
}
