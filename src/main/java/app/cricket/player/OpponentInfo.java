/*
 * Plain public holder for one match's date, opponent and venue text.
 */
package app.cricket.player;

public class OpponentInfo {
	public String date;
	public String opponent;
	public String venue;
}
