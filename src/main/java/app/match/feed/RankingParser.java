/*
 * Parses a rankings response into twelve static lists: player rankings per format (TEST, ODI, T20)
 * and discipline, plus one team list per format. The response listener hands the body to
 * parseRankings and maps its result code onto the callback, passing requestKey on success.
 * parseRankings reads an optional "Player" object, then an optional "Team" object. Each section
 * recreates its own lists before filling them, so a section absent from the response leaves the
 * lists from an earlier parse in place. Because the lists are static, every instance reads and
 * writes the same data.
 */
package app.match.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.stack.ResponseCallback;
import app.cricket.model.PlayerRank;
import app.cricket.model.TeamRank;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankingParser {
	/**
	 * Must be set before a request completes, since every listener path calls it without a null
	 * check.
	 */
	public ResponseCallback callback;
	public String requestKey;
	public long startTime;
	/**
	 * Each parse replaces a section's lists wholesale rather than adding to them.
	 */
	public static ArrayList<PlayerRank> testBatters;
	public static ArrayList<PlayerRank> testBowlers;
	public static ArrayList<PlayerRank> testAllrounders;
	public static ArrayList<PlayerRank> odiBatters;
	public static ArrayList<PlayerRank> odiBowlers;
	public static ArrayList<PlayerRank> odiAllrounders;
	public static ArrayList<PlayerRank> t20Batters;
	public static ArrayList<PlayerRank> t20Bowlers;
	public static ArrayList<PlayerRank> t20Allrounders;

	/**
	 * Replaced only when the response has a "Team" object whose three format lookups all succeed.
	 */
	public static ArrayList<TeamRank> testTeams;
	public static ArrayList<TeamRank> odiTeams;
	public static ArrayList<TeamRank> t20Teams;

	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			// Transport errors pass the Volley error message, while parse failures pass a result
			// code as text.
			callback.onError(error.getMessage());
		}
	};

	public Response.Listener<String> responseListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {

			try {

				// Only 12 counts as success. Any other code is forwarded to onError as its
				// decimal text, e.g. "13".
				int result = parseRankings(response);
				if (result == 12) {
					callback.onSuccess(requestKey);
				} else {
					callback.onError(Integer.toString(result));
				}

			} catch (Exception e) {
				// parseRankings catches its own exceptions, so this branch is reached by an
				// exception thrown from inside onSuccess or onError, and onError then receives an
				// empty message.
				callback.onError(new String());
				e.printStackTrace();
			}
		}

	};

	// Returns 12 when parsing went through, 13 when the response is not valid JSON or an entry
	// lacks one of its fields.
	public int parseRankings(String jsonString)
			throws org.json.JSONException {
		try {
			// Invalid JSON, or a "Player" or "Team" value that is not an object, throws before any
			// list is touched. All twelve lists then keep their previous contents, and the outer
			// catch returns 13.
			JSONObject root = new JSONObject(jsonString);
			JSONObject teamObject = null;
			JSONObject playerObject = null;
			// Either section may be absent, and a response with neither still returns 12 and
			// changes no list.
			if (root.has("Player")) {
				playerObject = root.getJSONObject("Player");
			}
			if (root.has("Team")) {
				teamObject = root.getJSONObject("Team");
			}
			
			if (playerObject != null) {
				try {
					JSONObject test;
					JSONObject oneday;
					JSONObject t20_format;

					// All nine lists are reset before any format is read. A failure inside TEST
					// therefore leaves the ODI and T20 lists empty rather than stale.
					testBatters = new ArrayList<PlayerRank>();
					testBowlers = new ArrayList<PlayerRank>();
					testAllrounders = new ArrayList<PlayerRank>();
					odiBatters = new ArrayList<PlayerRank>();
					odiBowlers = new ArrayList<PlayerRank>();
					odiAllrounders = new ArrayList<PlayerRank>();
					t20Batters = new ArrayList<PlayerRank>();
					t20Bowlers = new ArrayList<PlayerRank>();
					t20Allrounders = new ArrayList<PlayerRank>();
					// Formats are read by position: 0 = TEST, 1 = ODI, 2 = T20. Each is looked up by
					// name, so a missing format leaves only its own lists empty.
					for (int i = 0; i < 3; i++) {
						if (i == 0) {
							//testRank
							if (playerObject.has("TEST")) {
								test = playerObject.getJSONObject("TEST");
							} else {
								test = null;
							}
							if (test != null) {
								// Disciplines use the same positional scheme: 0 batting, 1
								// bowling, 2 allrounder. Each is read only if the format object
								// has it.
								for (int j = 0; j < 3; j++) {
									if (j == 0) {
										//BattingRank
										JSONArray array = test
												.optJSONArray("batting");
										if (array != null) {
											// Entries are appended in array order, so list order
											// follows the feed rather than the rank field.
											for (int k = 0; k < array.length(); k++) {
												JSONObject object2 = array
														.getJSONObject(k);
												PlayerRank data = new PlayerRank();
												// Every entry must carry all seven fields. getString
												// also accepts numbers and returns their text, so a
												// numeric rating of 850 is stored as "850". A
												// missing field throws and ends the player section,
												// with the lists holding only the entries added so
												// far, and the parse gives 13.
												data.setValues(
														object2.getString("name"),
														object2.getString("country"),
														object2.getString("rating"),
														object2.getString("rank"),
														object2.getString("id"),
														object2.getString("country_id"),
														object2.getString("avg"));
												testBatters.add(data);
											}
										}
									} else if (j == 1) {
										//BowlingRank
										if (test.has("bowling")) {
											JSONArray array = test
													.getJSONArray("bowling");
											for (int k = 0; k < array
													.length(); k++) {
												JSONObject object3 = array
														.getJSONObject(k);
												PlayerRank data = new PlayerRank();
												data.setValues(
														object3.getString("name"),
														object3.getString("country"),
														object3.getString("rating"),
														object3.getString("rank"),
														object3.getString("id"),
														object3.getString("country_id"),
														object3.getString("avg"));
												testBowlers.add(data);
											}

										}
									} else if (j == 2) {
										//AllrounderRank
										if (test.has("allrounder")) {
											JSONArray array = test
													.getJSONArray("allrounder");
											for (int k = 0; k < array
													.length(); k++) {
												JSONObject object4 = array
														.getJSONObject(k);
												PlayerRank data = new PlayerRank();
												data.setValues(
														object4.getString("name"),
														object4.getString("country"),
														object4.getString("rating"),
														object4.getString("rank"),
														object4.getString("id"),
														object4.getString("country_id"),
														object4.getString("avg"));
												testAllrounders.add(data);
											}

										}
									}
								}

							}
						} else if (i == 1) {
							// A present "ODI" that is not an object throws here and yields 13,
							// with the ODI and T20 lists left empty.
							if (playerObject.has("ODI")) {
								oneday = playerObject.getJSONObject("ODI");
							} else {
								oneday = null;
							}

							if (oneday != null) {
								// In ODI and T20 a missing array reads as null and fills no list.
								for (int j = 0; j < 3; j++) {
									if (j == 0) {
										//BattingRank
										JSONArray array = oneday
												.optJSONArray("batting");
										for (int k = 0; array != null && k < array.length(); k++) {
											JSONObject object2 = array
													.getJSONObject(k);
											PlayerRank data = new PlayerRank();
											data.setValues(
													object2.getString("name"),
													object2.getString("country"),
													object2.getString("rating"),
													object2.getString("rank"),
													object2.getString("id"),
													object2.getString("country_id"),
													object2.getString("avg"));
											odiBatters.add(data);
										}

									} else if (j == 1) {
										//BowlingRank
										JSONArray array = oneday
												.optJSONArray("bowling");
										for (int k = 0; array != null && k < array.length(); k++) {
											JSONObject object3 = array
													.getJSONObject(k);
											PlayerRank data = new PlayerRank();
											data.setValues(
													object3.getString("name"),
													object3.getString("country"),
													object3.getString("rating"),
													object3.getString("rank"),
													object3.getString("id"),
													object3.getString("country_id"),
													object3.getString("avg"));
											odiBowlers.add(data);
										}

									} else if (j == 2) {
										//AllrounderRank
										JSONArray array = oneday
												.optJSONArray("allrounder");
										for (int k = 0; array != null && k < array.length(); k++) {
											JSONObject object4 = array
													.getJSONObject(k);
											PlayerRank data = new PlayerRank();
											data.setValues(
													object4.getString("name"),
													object4.getString("country"),
													object4.getString("rating"),
													object4.getString("rank"),
													object4.getString("id"),
													object4.getString("country_id"),
													object4.getString("avg"));
											odiAllrounders.add(data);
										}

									}
								}
							}
						} else if (i == 2) {
							if (playerObject.has("T20")) {
								t20_format = playerObject.getJSONObject("T20");
							} else {
								t20_format = null;
							}

							if (t20_format != null) {
								for (int k = 0; k < 3; k++) {
									// The branches are tested out of order, but k still counts 0,
									// 1, 2, so T20 fills batting, then bowling, then allrounder,
									// matching TEST and ODI.
									if (k == 1) {
										//BowlingRank
										JSONArray array = t20_format
												.optJSONArray("bowling");
										for (int i1 = 0; array != null && i1 < array.length(); i1++) {
											JSONObject object3 = array
													.getJSONObject(i1);
											PlayerRank data = new PlayerRank();
											data.setValues(
													object3.getString("name"),
													object3.getString("country"),
													object3.getString("rating"),
													object3.getString("rank"),
													object3.getString("id"),
													object3.getString("country_id"),
													object3.getString("avg"));
											t20Bowlers.add(data);
										}
									} else if (k == 0) {
										//BatingRank
										JSONArray array = t20_format
												.optJSONArray("batting");
										for (int i1 = 0; array != null && i1 < array.length(); i1++) {
											JSONObject object2 = array
													.getJSONObject(i1);
											PlayerRank data = new PlayerRank();
											data.setValues(
													object2.getString("name"),
													object2.getString("country"),
													object2.getString("rating"),
													object2.getString("rank"),
													object2.getString("id"),
													object2.getString("country_id"),
													object2.getString("avg"));
											t20Batters.add(data);
										}

									} else if (k == 2) {
										//AllrounderRank
										JSONArray array = t20_format
												.optJSONArray("allrounder");
										for (int i1 = 0; array != null && i1 < array.length(); i1++) {
											JSONObject object4 = array
													.getJSONObject(i1);
											PlayerRank data = new PlayerRank();
											data.setValues(
													object4.getString("name"),
													object4.getString("country"),
													object4.getString("rating"),
													object4.getString("rank"),
													object4.getString("id"),
													object4.getString("country_id"),
													object4.getString("avg"));
											t20Allrounders.add(data);
										}

									}
								}
							}
						}

					}
				} catch (Exception e) {
					// A player error ends the parse with 13, before the team section.
					try {
						e.printStackTrace();
					} catch (Exception ee) {
						ee.printStackTrace();
						return 13;
					}
					return 13;
				}
			}
			if (teamObject != null) {
				try {
					JSONArray testArray, onedayArray, t20Array;
					// has avoids a throw for a missing format. A present value that is not an
					// array throws here, before the lists below are reset, so the earlier team
					// lists survive.
					if (teamObject.has("TEST")) {
						testArray = teamObject.getJSONArray("TEST");
					} else {
						testArray = null;
					}
					if (teamObject.has("ODI")) {
						onedayArray = teamObject.getJSONArray("ODI");
					} else {
						onedayArray = null;
					}
					if (teamObject.has("T20")) {
						t20Array = teamObject.getJSONArray("T20");
					} else {
						t20Array = null;
					}

					// Reset only after all three lookups succeed, so a format the response omits
					// ends up as an empty list.
					testTeams = new ArrayList<TeamRank>();
					odiTeams = new ArrayList<TeamRank>();
					t20Teams = new ArrayList<TeamRank>();

					if (testArray != null) {
						for (int i = 0; i < testArray.length(); i++) {
							JSONObject object = testArray
									.getJSONObject(i);
							TeamRank data = new TeamRank();
							// Six fields are required per team entry, and a missing one throws.
							// Formats fill in TEST, ODI, T20 order, so a bad TEST entry leaves ODI
							// and T20 empty.
							data.setValues(
									object.getString("name"),
									object.getString("rating"),
									object.getString("rank"),
									object.getString("id"),
									object.getString("points"),
									object.getString("matches"));
							testTeams.add(data);

						}
					}
					if (onedayArray != null) {
						for (int i = 0; i < onedayArray.length(); i++) {
							JSONObject object = onedayArray
									.getJSONObject(i);
							TeamRank data = new TeamRank();
							data.setValues(
									object.getString("name"),
									object.getString("rating"),
									object.getString("rank"),
									object.getString("id"),
									object.getString("points"),
									object.getString("matches"));
							odiTeams.add(data);

						}
					}
					if (t20Array != null) {
						for (int i = 0; i < t20Array.length(); i++) {
							JSONObject object = t20Array
									.getJSONObject(i);
							TeamRank data = new TeamRank();
							data.setValues(
									object.getString("name"),
									object.getString("rating"),
									object.getString("rank"),
									object.getString("id"),
									object.getString("points"),
									object.getString("matches"));
							t20Teams.add(data);

						}
					}
				} catch (Exception e) {
					// A bad team entry is logged and stops the remaining team lists from filling.
					// The method returns 13.
					e.printStackTrace();
					return 13;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			return 13;
		}
		// 12 is returned when the top-level JSON and every section present were read whole.
		return 12;
	}

}
