/*
 * Turns a live cricket match JSON response into a fresh MatchDetails object. That object holds the
 * header, each team's innings, the current batsmen and bowlers, ball-by-ball commentary and
 * run-rate figures, and it is kept in a static list paired with the request url. Each instance
 * acts as a request object: its two Volley listeners call parseMatchJson with the instance's url
 * and report the outcome to resultListener, using the instance's tag on success. findByUrl then
 * returns the latest parsed match for a url. The url, tag and resultListener fields must be set
 * before a response or error arrives, since both listeners read them.
 */
package app.cricket.scorecard;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.stack.ResponseCallback;
import app.score.ui.Batsman;
import app.score.ui.BattingTeam;
import app.score.ui.Bowler;
import app.score.ui.BowlingTeam;
import app.score.ui.InningsScore;
import app.score.ui.MatchHeader;
import app.score.ui.OverInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchDetails
{
	/**
	 * matches and urls are parallel lists. The url at position i belongs to the match at
	 * position i, and findByUrl depends on that alignment.
	 */
	public static ArrayList<MatchDetails> matches = new ArrayList<MatchDetails>();
	public static ArrayList<String> urls = new ArrayList<String>();
	public long lastUpdate;
	public String current_run_rate;
	public String required_run_rate;
	public String target;
	public String partnership;
	public String last_wicket;
	public String last_wicket_score;
	/**
	 * Filled from pulltoRefreshStopRate on the stored match, and stays 0 when the key is absent.
	 */
	public int refresh_stop_rate;
	public MatchHeader header;
	/**
	 * Commentary keyed by each line's timestamp, in the order the response lists them.
	 */
	public LinkedHashMap<String, OverInfo> comm_lines;
	public ArrayList<Batsman> batsmen;
	public ArrayList<Bowler> bowlers;
	public BattingTeam bat_team;
	public BowlingTeam bow_team;
	public ResponseCallback resultListener;
	public String url;
	public String tag;
	/**
	 * Written on the instance that runs parseMatchJson, not on the stored match. It maps innings
	 * id to overs for both teams and is never cleared, so entries from earlier responses on the
	 * same instance remain.
	 */
	public HashMap<String, String> overs_by_id;
	/**
	 * Set by parseMatchJson to the position of url in urls. While it is -1, the url is treated as
	 * new and appended.
	 */
	public int match_index = -1;
	
	/**
	 * Forwards Volley's error message, which may be null, to resultListener, so resultListener
	 * must already be set.
	 */
	public Response.ErrorListener errorListener 
    = new Response.ErrorListener() 
	{
		@Override
		public void onErrorResponse(VolleyError error) 
		{
			resultListener.onError(error.getMessage());
		}
	};
	
	/**
	 * The response is cast to String and parsed against this instance's url. Only code 12 counts
	 * as success; any other code is sent as its decimal text, e.g. "13" for a null body.
	 */
	public Response.Listener<String> responseListener 
	= new Response.Listener() 
	{
		@Override
		public void onResponse(Object response) 
		{
			String resp = (String)response;		
			try 
			{
				int status = parseMatchJson(resp, url);
				if (status == 12)
				{
					resultListener.onSuccess(tag);
				}
				else
				{
					resultListener.onError(Integer.toString(status));
				}	
			} 
			catch (Exception e) 
			{
				// Any exception in the block above, including one thrown from onSuccess, is
				// reported with an empty message.
				resultListener.onError(new String());
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Returns null for a null or empty url, for an unknown url, or when no match exists yet at
	 * that url's position. Otherwise it returns the match at the first position whose url is equal
	 * and which matches already covers.
	 */
	public static MatchDetails findByUrl(String url)
	{
		MatchDetails match = null;
		if ((url != null) && (url.length() != 0))
		{
			int i=0;	
			
			// The element variable is unused, and i tracks the position so that urls.get(i) is the
			// current element.
			for (Object key: urls) 
			{
				if (url.length() > 0)
				{
					if (url.equals(urls.get(i)))
					{
						if (matches.size() > i)
						{
							match = matches.get(i);
							break;
						}				
					}
				}
				i++;
			}
		}
		return match;
	}
	
	// Returns 12 on success, 11 when parsing fails and 13 when there is no response.
	public int parseMatchJson(String result, String url) 
	{
		// match_index is written only when url is found in urls. Otherwise it keeps its
		// current value, which starts at -1.
		int i=0;
		
		// The first equal entry wins, e.g. with urls ["a","b"] and url "b", match_index becomes 1.
		for (Object key: urls) 
		{
			if (url != null)
			{
				if (url.length() > 0)
				{
					if (url.equals(key))
					{
						this.match_index = i;
						break;
					}
				}
			}
			i++;
		}
		
		// A null body returns 13 and stores nothing, though match_index may already have been
		// updated above.
		if (result != null)
		{
			JSONObject json, json_child, json_child_grandchild;
			
			JSONArray json_array, json_child_array;
			try 
			{
				// A new object is filled and stored, so this instance's own score fields stay
				// untouched. Only match_index and overs_by_id change on this instance.
				MatchDetails match = new MatchDetails();
				
				json = new JSONObject(result);
				if (json.has("match_id"))
					json.getString("match_id");
				if (json.has("series_id"))
					json.getString("series_id");
				if (json.has("series_name"))
					json.getString("series_name");
				
				// Each section has its own try, so a malformed section is logged and skipped while
				// later sections still parse. The object created for that section may stay partly
				// filled.
				try 
				{
					if (json.has("header"))
					{
						json_child = json.getJSONObject("header");
						// The header is created as soon as the key exists, so even an empty header
						// object gives a non-null header.
						match.header = new MatchHeader();

						if (json_child != null)
						{
							if (json_child.has("start_time"))
								match.header.onFooterChanged(json_child.getString("start_time"));
							if (json_child.has("end_time"))
								match.header.onTitleChanged(json_child.getString("end_time"));
							if (json_child.has("match_desc"))
								match.header.onSubtitleChanged(json_child.getString("match_desc"));
							if (json_child.has("type"))
								match.header.onExtraChanged(json_child.getString("type"));
							if (json_child.has("state"))
								match.header.setState(json_child.getString("state"));
							if (json_child.has("state_title"))
								match.header.setStateTitle(json_child.getString("state_title"));
							if (json_child.has("status"))
								match.header.setStatus(json_child.getString("status"));
							if (json_child.has("dn"))
								match.header.onPageSelected(json_child.getInt("dn"));
							if (json_child.has("winning_team_id"))
								match.header.setWinningTeamId(json_child.getInt("winning_team_id"));
					
							try 
							{
								if (json_child.has("mom"))
								{					
									// Mom ids are set only for a non-empty array. A non-integer
									// entry throws and is caught below, leaving mom ids unset
									// while the header fields read above are kept.
									json_array = json_child.getJSONArray("mom");
									if (json_array != null)
									{
										if (json_array.length() > 0)
										{
											ArrayList<Integer> array_comm_lines = new ArrayList<Integer>();
											for (int j=0;j<json_array.length();j++)
											{								
												array_comm_lines.add(json_array.getInt(j));								
											}
											match.header.setMomIds(array_comm_lines);
										}
									}
								}
							} 
							catch (Exception e) 
							{
								e.printStackTrace();
							}
						}
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
		
				try 
				{
					if (json.has("bat_team"))
					{
						// Created lazily here and again for the bowling team, whichever section
						// runs first.
						if (overs_by_id == null)
						{
							overs_by_id = new HashMap<String, String>();
						}
						json_child = json.getJSONObject("bat_team");
						match.bat_team = new BattingTeam();

						if (json_child != null) 
						{
							if (json_child.has("id"))
								match.bat_team.setId(json_child.getString("id"));
							
							if (json_child.has("innings"))
							{
								json_array = json_child.getJSONArray("innings");
								if (json_array != null)
								{
									if (json_array.length() > 0)
									{
										// The innings list is set only when the array is
										// non-empty, so an empty array leaves the team without
										// innings.
										ArrayList<InningsScore> innings_list = new ArrayList<InningsScore>();
										for (int j=0;j<json_array.length();j++)
										{					
											json_child_grandchild = json_array.getJSONObject(j);
											InningsScore innings = new InningsScore();

											if (json_child_grandchild.has("id"))
												json_child_grandchild.getString("id");
											if (json_child_grandchild.has("score"))
												innings.setScore(json_child_grandchild.getString("score")); 
											if (json_child_grandchild.has("wkts"))
												innings.setWickets(json_child_grandchild.getString("wkts")); 
											if (json_child_grandchild.has("overs"))
												innings.setOvers(json_child_grandchild.getString("overs")); 
											if (json_child_grandchild.has("decl"))
												innings.setDeclared(json_child_grandchild.getBoolean("decl"));;
											if (json_child_grandchild.has("follow_on"))
												innings.setFollowOn(json_child_grandchild.getBoolean("follow_on"));;
											
											// Only innings carrying both id and overs are
											// recorded, e.g. {"id":"3","overs":"20.4"} stores "3"
											// to "20.4".
											if (json_child_grandchild.has("id"))
											{
												if (json_child_grandchild.has("overs"))
												{
													overs_by_id.put(json_child_grandchild.getString("id"), json_child_grandchild.getString("overs"));
												}
											}
													
											innings_list.add(innings);								
										}
										match.bat_team.setInnings(innings_list);
									}
								}		
							}
						}
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			
				try 
				{
					if (json.has("bow_team"))
					{
						if (overs_by_id == null)
						{
							overs_by_id = new HashMap<String, String>();
						}
						json_child = json.getJSONObject("bow_team");
						match.bow_team = new BowlingTeam();
						if (json_child != null) 
						{
							if (json_child.has("id"))
								match.bow_team.onUpdate(json_child.getString("id"));
							if (json_child.has("innings"))
							{
								json_array = json_child.getJSONArray("innings");
								if (json_array != null)
								{
									if (json_array.length() > 0)
									{						
										ArrayList<InningsScore> innings_list = new ArrayList<InningsScore>();
										for (int j=0;j<json_array.length();j++)
										{					
											json_child_grandchild = json_array.getJSONObject(j);
											InningsScore innings = new InningsScore();

											if (json_child_grandchild.has("id"))
												json_child_grandchild.getString("id");
											if (json_child_grandchild.has("score"))
												innings.setScore(json_child_grandchild.getString("score")); 
											if (json_child_grandchild.has("wkts"))
												innings.setWickets(json_child_grandchild.getString("wkts")); 
											if (json_child_grandchild.has("overs"))
												innings.setOvers(json_child_grandchild.getString("overs")); 
											if (json_child_grandchild.has("decl"))
												innings.setDeclared(json_child_grandchild.getBoolean("decl"));;
											if (json_child_grandchild.has("follow_on"))
												innings.setFollowOn(json_child_grandchild.getBoolean("follow_on"));;
											
											if (json_child_grandchild.has("id"))
											{
												if (json_child_grandchild.has("overs"))
												{
													// The bowling team is written after the batting
													// team, so an innings id present in both ends with
													// the bowling team's overs.
													overs_by_id.put(json_child_grandchild.getString("id"), json_child_grandchild.getString("overs"));
												}
											}
											innings_list.add(innings);								
										}
										match.bow_team.setInnings(innings_list);
									}
								}		
							}
						}
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			
				try 
				{
					if (json.has("batsman"))
					{
						json_array = json.getJSONArray("batsman");
						if (json_array != null)
						{
							if (json_array.length() > 0)
							{
								// The list stays null when the key is absent or the array is
								// empty, so readers must handle null. A failure mid-loop keeps the
								// players parsed so far.
								match.batsmen = new ArrayList<Batsman>();
				
								for (int j=0;j<json_array.length();j++)
								{
									json_child = json_array.getJSONObject(j);
									Batsman batsman = new Batsman();
	
									if (json_child.has("id"))
										batsman.setId(json_child.getString("id"));
									if (json_child.has("strike"))
										batsman.setStrike(json_child.getString("strike")); 
									if (json_child.has("r"))
										batsman.setRuns(json_child.getString("r")); 
									if (json_child.has("b"))
										batsman.setBalls(json_child.getString("b")); 
									if (json_child.has("4s"))
										batsman.setFours(json_child.getString("4s")); 
									if (json_child.has("6s"))
										batsman.setSixes(json_child.getString("6s")); 
									match.batsmen.add(batsman);								
								}
							}
						}				
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
		
				try 
				{
					if (json.has("bowler"))
					{
						json_array = json.getJSONArray("bowler");
						if (json_array != null)
						{
							if (json_array.length() > 0)
							{
								// Same null and partial-list behaviour as the batsmen above.
								match.bowlers = new ArrayList<Bowler>();
				
								for (int j=0;j<json_array.length();j++)
								{
									json_child = json_array.getJSONObject(j);
									
									Bowler bowler = new Bowler();

									if (json_child.has("id"))
										bowler.setId((json_child.getString("id")));
									if (json_child.has("o"))
										bowler.setOvers(json_child.getString("o")); 
									if (json_child.has("m"))
										bowler.setMaidens(json_child.getString("m")); 
									if (json_child.has("r"))
										bowler.setRuns(json_child.getString("r")); 
									if (json_child.has("w"))
										bowler.setWickets(json_child.getString("w")); 
									
									match.bowlers.add(bowler);							
								}
							}
						}				
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
		
				try 
				{
					if (json.has("comm_lines"))
					{
						json_array = json.getJSONArray("comm_lines");
						if (json_array != null)
						{
							if (json_array.length() > 0)
							{
								// Stays null when comm_lines is absent or empty.
								match.comm_lines = new LinkedHashMap<String, OverInfo>();
				
								for (int j=0;j<json_array.length();j++)
								{
									json_child = json_array.getJSONObject(j);
									OverInfo over = new OverInfo();
								
									if (json_child.has("timestamp"))
										json_child.getString("timestamp");
									if (json_child.has("score"))
										json_child.getString("score");
									if (json_child.has("wkts"))
										json_child.getString("wkts");
									if (json_child.has("o_no"))
										over.setOverNumber(json_child.getString("o_no"));
									if (json_child.has("i_id"))
										over.setInningsId(json_child.getString("i_id"));
									if (json_child.has("runs"))
										over.setRuns(json_child.getString("runs"));
									if (json_child.has("evt"))
										over.setEvent(json_child.getString("evt"));
									if (json_child.has("comm"))
										over.setCommentary(json_child.getString("comm"));									
									
									try
									{
										if (json_child.has("o_summary"))
										{
											// optJSONArray yields null for a value that is not an
											// array, so such an o_summary is skipped without an
											// exception.
											if (json_child.optJSONArray("o_summary") != null)
											{
												json_child_array = json_child.getJSONArray("o_summary");
												ArrayList<String> array = new ArrayList<String>();
												for (int k=0;k<json_child_array.length();k++)
												{								
													array.add(json_child_array.getString(k));								
												}
												over.setSummary(array);
											}
										}
									}
									catch (Exception e)
									{
										e.printStackTrace();
									}
									
									// Each nested array has its own try, so a bad batsman or
									// bowler list drops only that field, not the whole commentary
									// line.
									try
									{
										if (json_child.has("batsman"))
										{
											json_child_array = json_child.getJSONArray("batsman");
											ArrayList<String> array = new ArrayList<String>();
											for (int k=0;k<json_child_array.length();k++)
											{								
												array.add(json_child_array.getString(k));								
											}
											over.setBatsmen(array);
										}
									}
									catch (Exception e)
									{
										e.printStackTrace();
									}
									
									try
									{
										if (json_child.has("bowler"))
										{
											json_child_array = json_child.getJSONArray("bowler");
											ArrayList<String> array = new ArrayList<String>();
											for (int k=0;k<json_child_array.length();k++)
											{								
												array.add(json_child_array.getString(k));								
											}
											over.setBowlers(array);
										}
									}
									catch (Exception e)
									{
										e.printStackTrace();
									}
									// Lines without a timestamp are dropped. A repeated timestamp
									// replaces the earlier value but keeps its first position in
									// the LinkedHashMap. An element that is not an object ends the
									// whole loop, keeping the earlier entries.
									if (json_child.has("timestamp"))
										match.comm_lines.put((json_child.getString("timestamp")), over);							
								}
							}
						}				
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			
				// These reads sit only inside the outer try, so a failure here, e.g. a non-integer
				// pulltoRefreshStopRate, returns 11 and stores nothing.
				if (json.has("crr"))
					match.current_run_rate = (json.getString("crr"));
				if (json.has("rrr"))
					match.required_run_rate = (json.getString("rrr"));
				if (json.has("target"))
					match.target = (json.getString("target"));
				if (json.has("prtshp"))
					match.partnership = (json.getString("prtshp"));
				if (json.has("last_wkt"))
					match.last_wicket = (json.getString("last_wkt"));
				if (json.has("last_wkt_score"))
					match.last_wicket_score = (json.getString("last_wkt_score"));
				if (json.has("range"))
					json.getString("range");
				if (json.has("pulltoRefreshStopRate"))
					match.refresh_stop_rate = (json.getInt("pulltoRefreshStopRate"));
		
				// A url not yet in urls is appended even when null or empty. findByUrl never
				// returns a match for such a url.
				if (match_index == -1)
				{
					urls.add(url);
				}
				
				// Example: starting with both lists empty, parsing "u" gives urls ["u"] and
				// matches [m1]. A later parse of "u" finds index 0 and replaces m1 with m2, so
				// findByUrl("u") returns m2.
				if ((match_index >= 0) && (matches.size() > match_index))
				{
					matches.set(match_index, match);
				}
				else
				{
					matches.add(match);
				}
				return 12;
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				// Reached when the body is not a JSON object or a top-level field fails. Neither
				// list is changed.
				return 11;
			}
		}
		return 13;
	}
	

}
