package app.score.ui;

import android.content.SharedPreferences;

import app.ads.ScoreApplication;
import app.settings.SettingsManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class which loads vernacular content in shared preference
 *
 */
public class VernacularLoader {
	public JSONObject root;
	/**
	 * Holds the object of the last language processed once cacheStrings finishes.
	 */
	public JSONObject current;

	/**
	 * Constructor which loads all the data into shared preferences on
	 * instantiation
	 * 
	 * @param jsonContent
	 *            : JSON string
	 */
	public VernacularLoader(String jsonContent) {
		try {
			root = new JSONObject(jsonContent);

			// Runs only when the whole JSON parses; on a parse error nothing is cached and "state"
			// is left as it was.
			cacheStrings();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static Method which translates English strings
	 * 
	 * @param key
	 *            : String key
	 * @return : Translated string
	 */
	public static String translate(String key) {
		try {
			String language = null;

			// Only a null result skips the lookup; any other value, including the "english"
			// default, is used as the key prefix.
			if (PrefsHelper.getString(ScoreApplication.appContext, "language", "english") == null) {
				return key;
			} else {
				language = PrefsHelper.getString(ScoreApplication.appContext, "language", "english");

				SharedPreferences sharedPreference = ScoreApplication.appContext.getApplicationContext()
						.getSharedPreferences("CricBuzzVernacular", 0);
				// The stored key is the language name followed by the English text, so "hindi" and
				// "Home" are read as "hindiHome". This matches cacheStrings only when the language
				// preference equals a key of SettingsManager.languageStrings. A missing entry
				// returns the English text unchanged.
				return sharedPreference.getString(language + key, key);
			}
		} catch (Exception e) {
				// Any failure, such as the application context not being set yet, falls through to
				// returning the English key.
				e.printStackTrace(); 				
		}
		
		return key;
	}

	/**
	 * Static method which clears shared preference and sets status as "NA"
	 */
	public static void reset() {
		SharedPreferences sharedPreference = ScoreApplication.appContext.getApplicationContext()
				.getSharedPreferences("CricBuzzVernacular", 0);
		SharedPreferences.Editor editor = sharedPreference.edit();

		// Clearing first leaves the "state" marker as the only entry, so every translate call
		// falls back to its English key until strings are cached again.
		editor.clear();
		editor.putString("state", "NA");
		// Written synchronously, so a translate call that follows already sees the cleared cache.
		editor.commit();
	}

	/**
	 * Method which caches string in shared preference
	 */
	public final void cacheStrings() {
		SharedPreferences sharedPreference = ScoreApplication.getAppContext().getApplicationContext()
				.getSharedPreferences("CricBuzzVernacular", 0);
		SharedPreferences.Editor editor = sharedPreference.edit();

		// Only languages listed in SettingsManager.languageStrings are read, and extra language
		// objects in the JSON are ignored. If the map is empty, no strings are cached, but "state"
		// still becomes "available".
		ArrayList<String> keyArrayList = new ArrayList<String>(SettingsManager.languageStrings.keySet());

		// Each language is handled inside its own try, so one malformed language object does not
		// stop the others.
		for (int index = 0; index < keyArrayList.size(); index++) {
			try {
				String key = keyArrayList.get(index);

				// A language named in the settings map but absent from the JSON throws here; the
				// catch below skips only that language, and the rest of the loop still runs.
				current = root.getJSONObject(key);

				if (current.has("home")) {
					editor.putString(key + "Home", current.getString("home"));
				}

				if (current.has("commentary")) {
					editor.putString(key + "Commentary", current.getString("commentary"));
				}
				if (current.has("scorecard")) {
					editor.putString(key + "Scorecard", current.getString("scorecard"));
				}
				if (current.has("schedule")) {
					editor.putString(key + "Schedule", current.getString("schedule"));
				}
				if (current.has("recent_results")) {
					editor.putString(key + "Recent Results", current.getString("recent_results"));
				}
				if (current.has("setting")) {
					editor.putString(key + "Settings", current.getString("setting"));
				}
				if (current.has("language")) {
					editor.putString(key + "Language", current.getString("language"));
				}
				if (current.has("feedback")) {
					editor.putString(key + "Feedback", current.getString("feedback"));
				}

				if (current.has("auto_refresh")) {
					editor.putString(key + "Auto Refresh", current.getString("auto_refresh"));
				}

				if (current.has("target")) {
					editor.putString(key + "Target", current.getString("target"));
				}

				if (current.has("ball_by_ball")) {
					editor.putString(key + "Ball by Ball", current.getString("ball_by_ball"));
				}

				if (current.has("over_by_over")) {
					editor.putString(key + "Over by over", current.getString("over_by_over"));
				}

				if (current.has("squads")) {
					editor.putString(key + "Squads", current.getString("squads"));
				}

				if (current.has("match_info")) {
					editor.putString(key + "Match Info", current.getString("match_info"));
				}

				if (current.has("batsman")) {
					editor.putString(key + "Batsman", current.getString("batsman"));
				}

				if (current.has("bowler")) {
					editor.putString(key + "Bowler", current.getString("bowler"));
				}

				if (current.has("partnership")) {
					editor.putString(key + "Partnership", current.getString("partnership"));
				}

				if (current.has("last_wkt")) {
					editor.putString(key + "Last wkt", current.getString("last_wkt"));
				}

				if (current.has("runs")) {
					editor.putString(key + "runs", current.getString("runs"));
				}

				if (current.has("recent_over")) {
					editor.putString(key + "Recent Over", current.getString("recent_over"));
				}

				if (current.has("series_name")) {
					editor.putString(key + "Series Name", current.getString("series_name"));
				}

				if (current.has("toss")) {
					editor.putString(key + "Toss", current.getString("toss"));
				}

				if (current.has("venue")) {
					editor.putString(key + "Venue", current.getString("venue"));
				}

				if (current.has("date")) {
					editor.putString(key + "Date", current.getString("date"));
				}

				if (current.has("teams")) {
					editor.putString(key + "Teams", current.getString("teams"));
				}

				if (current.has("umpires")) {
					editor.putString(key + "Umpires", current.getString("umpires"));
				}

				if (current.has("umpire_2")) {
					editor.putString(key + "Umpire 2", current.getString("umpire_2"));
				}

				if (current.has("umpire_1")) {
					editor.putString(key + "Umpire 1", current.getString("umpire_1"));
				}

				if (current.has("umpire_3")) {
					editor.putString(key + "Umpire 3", current.getString("umpire_3"));
				}

				if (current.has("referee")) {
					editor.putString(key + "Referee", current.getString("referee"));
				}

				if (current.has("mom")) {
					editor.putString(key + "MoM", current.getString("mom"));
				}

				if (current.has("mos")) {
					editor.putString(key + "MoS", current.getString("mos"));
				}

				if (current.has("extras")) {
					editor.putString(key + "Extras", current.getString("extras"));
				}

				if (current.has("extras_b")) {
					editor.putString(key + "b", current.getString("extras_b"));
				}

				if (current.has("extras_wd")) {
					editor.putString(key + "wd", current.getString("extras_wd"));
				}

				if (current.has("extras_nb")) {
					editor.putString(key + "nb", current.getString("extras_nb"));
				}

				if (current.has("extras_lb")) {
					editor.putString(key + "lb", current.getString("extras_lb"));
				}

				if (current.has("extras_p")) {
					editor.putString(key + "p", current.getString("extras_p"));
				}

				if (current.has("yet_to_bat")) {
					editor.putString(key + "Yet to bat", current.getString("yet_to_bat"));
				}

				if (current.has("header_crr")) {
					editor.putString(key + "CRR", current.getString("header_crr"));
				}

				if (current.has("header_rr")) {
					editor.putString(key + "RR", current.getString("header_rr"));
				}

				if (current.has("header_run")) {
					editor.putString(key + "R", current.getString("header_run"));
				}

				if (current.has("header_ball")) {
					editor.putString(key + "B", current.getString("header_ball"));
				}

				if (current.has("header_4s")) {
					editor.putString(key + "4s", current.getString("header_4s"));
				}

				if (current.has("header_6s")) {
					editor.putString(key + "6s", current.getString("header_6s"));
				}

				if (current.has("header_sr")) {
					editor.putString(key + "SR", current.getString("header_sr"));
				}

				if (current.has("header_over")) {
					editor.putString(key + "Ov", current.getString("header_over"));
				}

				if (current.has("header_overs")) {
					editor.putString(key + "Over", current.getString("header_overs"));
				}

				if (current.has("header_maiden")) {
					editor.putString(key + "M", current.getString("header_maiden"));
				}

				if (current.has("header_wickets")) {
					editor.putString(key + "W", current.getString("header_wickets"));
				}

				if (current.has("header_eco")) {
					editor.putString(key + "Eco", current.getString("header_eco"));
				}

				if (current.has("fall_of_wicket")) {
					editor.putString(key + "Fall of wicket", current.getString("fall_of_wicket"));
				}

				if (current.has("name")) {
					editor.putString(key + "Name", current.getString("name"));
				}

				if (current.has("email")) {
					editor.putString(key + "Email", current.getString("email"));
				}

				if (current.has("subject")) {
					editor.putString(key + "Subject", current.getString("subject"));
				}

				if (current.has("message")) {
					editor.putString(key + "Message", current.getString("message"));
				}

				if (current.has("powerplay")) {
					editor.putString(key + "Powerplay", current.getString("powerplay"));
				}

				if (current.has("mandatory")) {
					editor.putString(key + "mandatory", current.getString("mandatory"));
				}

				if (current.has("batting")) {
					editor.putString(key + "batting", current.getString("batting"));
				}

				if (current.has("bowling")) {
					editor.putString(key + "Bowling", current.getString("bowling"));
				}

				if (current.has("month_jan")) {
					editor.putString(key + "Jan", current.getString("month_jan"));
				}

				if (current.has("month_feb")) {
					editor.putString(key + "Feb", current.getString("month_feb"));
				}

				if (current.has("month_mar")) {
					editor.putString(key + "Mar", current.getString("month_mar"));
				}

				if (current.has("month_apr")) {
					editor.putString(key + "Apr", current.getString("month_apr"));
				}

				if (current.has("month_may")) {
					editor.putString(key + "May", current.getString("month_may"));
				}

				if (current.has("month_jun")) {
					editor.putString(key + "Jun", current.getString("month_jun"));
				}

				if (current.has("month_jul")) {
					editor.putString(key + "Jul", current.getString("month_jul"));
				}

				if (current.has("month_aug")) {
					editor.putString(key + "Aug", current.getString("month_aug"));
				}

				if (current.has("month_sep")) {
					editor.putString(key + "Sep", current.getString("month_sep"));
				}

				if (current.has("month_oct")) {
					editor.putString(key + "Oct", current.getString("month_oct"));
				}

				if (current.has("month_nov")) {
					editor.putString(key + "Nov", current.getString("month_nov"));
				}

				if (current.has("month_dec")) {
					editor.putString(key + "Dec", current.getString("month_dec"));
				}

				if (current.has("week_sun")) {
					editor.putString(key + "Sun", current.getString("week_sun"));
				}

				if (current.has("week_mon")) {
					editor.putString(key + "Mon", current.getString("week_mon"));
				}

				if (current.has("week_tue")) {
					editor.putString(key + "Tue", current.getString("week_tue"));
				}

				if (current.has("week_wed")) {
					editor.putString(key + "Wed", current.getString("week_wed"));
				}

				if (current.has("week_thu")) {
					editor.putString(key + "Thu", current.getString("week_thu"));
				}

				if (current.has("week_fri")) {
					editor.putString(key + "Fri", current.getString("week_fri"));
				}

				if (current.has("week_sat")) {
					editor.putString(key + "Sat", current.getString("week_sat"));
				}

				if (current.has("pull_to_refresh")) {
					editor.putString(key + "Pull to refresh", current.getString("pull_to_refresh"));
				}

				if (current.has("loading")) {
					editor.putString(key + "loading", current.getString("loading"));
				}

				if (current.has("dob")) {
					editor.putString(key + "Date of Birth", current.getString("dob"));
				}

				if (current.has("birth_place")) {
					editor.putString(key + "Place of Birth", current.getString("birth_place"));
				}

				if (current.has("batting_style")) {
					editor.putString(key + "Batting Style", current.getString("batting_style"));
				}

				if (current.has("bowling_style")) {
					editor.putString(key + "Bowling Style", current.getString("bowling_style"));
				}

				// One value is stored under two lookup keys, so both "ICC Rankings" and "Rankings"
				// translate to it.
				if (current.has("ranking")) {
					editor.putString(key + "ICC Rankings", current.getString("ranking"));
					editor.putString(key + "Rankings", current.getString("ranking"));
				}

				if (current.has("career")) {
					editor.putString(key + "Career", current.getString("career"));
				}

				if (current.has("rate_us")) {
					editor.putString(key + "Rate Us", current.getString("rate_us"));
				}

				if (current.has("yes")) {
					editor.putString(key + "Yes", current.getString("yes"));
				}

				if (current.has("no")) {
					editor.putString(key + "No", current.getString("no"));
				}

				if (current.has("no_internet")) {
					editor.putString(key + "No Internet", current.getString("no_internet"));
				}

				if (current.has("thank_you_contacting")) {
					// The lookup key is the whole English sentence, so callers must pass exactly
					// this text, punctuation included.
					editor.putString(key + "Thank you for contacting. We will reply shortly.",
							current.getString("thank_you_contacting"));
				}

				if (current.has("career_best")) {
					editor.putString(key + "Career Best", current.getString("career_best"));
				}

				if (current.has("enter_valid_email")) {
					editor.putString(key + "Enter a valid e-mail", current.getString("enter_valid_email"));
				}

				if (current.has("fill_all_details")) {
					editor.putString(key + "Fill all the details", current.getString("fill_all_details"));
				}

				if (current.has("release_to_refresh")) {
					editor.putString(key + "Release to refresh", current.getString("release_to_refresh"));
				}

				if (current.has("bench")) {
					editor.putString(key + "Bench", current.getString("bench"));
				}

				if (current.has("career_stats")) {
					editor.putString(key + "Career Stats", current.getString("career_stats"));
				}

				if (current.has("current_series")) {
					editor.putString(key + "Current Series", current.getString("current_series"));
				}

				if (current.has("info")) {
					editor.putString(key + "Info", current.getString("info"));
				}

				if (current.has("ipl")) {
					editor.putString(key + "IPL", current.getString("ipl"));
				}

				if (current.has("cl")) {
					editor.putString(key + "CL", current.getString("cl"));
				}

				if (current.has("t20")) {
					editor.putString(key + "T20", current.getString("t20"));
				}

				if (current.has("odi")) {
					editor.putString(key + "ODI", current.getString("odi"));
				}

				if (current.has("test")) {
					editor.putString(key + "Test", current.getString("test"));
				}

				if (current.has("debut")) {
					editor.putString(key + "Debut", current.getString("debut"));
				}

				if (current.has("last_played")) {
					editor.putString(key + "Last played", current.getString("last_played"));
				}

				if (current.has("format")) {
					editor.putString(key + "Format", current.getString("format"));
				}

				if (current.has("innings_list")) {
					editor.putString(key + "Innings List", current.getString("innings_list"));
				}

				// Writes the same stored key as header_overs above. When both are present, this
				// value is written later and is the one kept.
				if (current.has("overs")) {
					editor.putString(key + "Over", current.getString("overs"));
				}

				if (current.has("venue_time")) {
					editor.putString(key + "Venue time", current.getString("venue_time"));
				}

				if (current.has("starts_in")) {
					editor.putString(key + "Match starts in", current.getString("starts_in"));
				}

				if (current.has("teams_played_for")) {
					editor.putString(key + "Teams Played", current.getString("teams_played_for"));
				}

				if (current.has("follow_on")) {
					// Stored under the literal "(f/o)" text, so callers must pass exactly that
					// string.
					editor.putString(key + "(f/o)", current.getString("follow_on"));
				}

				if (current.has("decl")) {
					// Short markers such as "d", "b", "R" and "B" are distinct keys, because
					// stored keys are case-sensitive.
					editor.putString(key + "d", current.getString("decl"));
				}

				if (current.has("points_table")) {
					editor.putString(key + "Points Table", current.getString("points_table"));
				}

				if (current.has("rank")) {
					editor.putString(key + "rank", current.getString("rank"));
				}

				if (current.has("country")) {
					editor.putString(key + "country", current.getString("country"));
				}

				if (current.has("points")) {
					editor.putString(key + "points", current.getString("points"));
				}

				if (current.has("rating")) {
					editor.putString(key + "rating", current.getString("rating"));
				}

				if (current.has("matches")) {
					editor.putString(key + "matches", current.getString("matches"));
				}

				if (current.has("header_avg")) {
					editor.putString(key + "average", current.getString("header_avg"));
				}

				if (current.has("player")) {
					editor.putString(key + "player", current.getString("player"));
				}

				// The four top_ entries are always written, with an English default. Their lookup
				// keys are identifiers rather than display text, so without a default translate
				// would return the raw identifier.
				if (current.has("top_teams")) {
					editor.putString(key + "top_teams", current.getString("top_teams"));
				} else {
					editor.putString(key + "top_teams", "Top Teams");
				}

				if (current.has("top_batsman")) {
					editor.putString(key + "top_batsman", current.getString("top_batsman"));
				} else {
					editor.putString(key + "top_batsman", "Top Batsmen");
				}

				if (current.has("top_bowlers")) {
					editor.putString(key + "top_bowlers", current.getString("top_bowlers"));
				} else {
					editor.putString(key + "top_bowlers", "Top Bowlers");
				}

				if (current.has("top_allrounder")) {
					editor.putString(key + "top_allrounder", current.getString("top_allrounder"));
				} else {
					editor.putString(key + "top_allrounder", "Top Allrounders");
				}

			} catch (JSONException e) {e.printStackTrace();}
		}

		// Set after the loop whether or not any language failed, so "available" means the load
		// ran, not that every string is present.
		editor.putString("state", "available");
		// Nothing written above is visible to translate until this synchronous commit. A failure
		// partway through a language leaves the strings already put for it in this batch.
		editor.commit();
	}
}
