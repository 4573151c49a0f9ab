/*
 * Static holders that Gson fills from the series stats feed through CommentaryLoader.GSON, which
 * includes static fields. For each format row, formatKeys gives the key into the batting or
 * bowling stats-by-format map and formatNames gives its title. The innings lists hold one string
 * map per innings, with separate key and header lists. The fields keep the last loaded values
 * until the next load overwrites them.
 */
package app.playerprofile;

import java.util.ArrayList;
import java.util.HashMap;

/** The open player's stats in the current series (players/<id>/series/<series id>.json). */
public class CareerData {

	public static ArrayList<String> battingFormatHeaders;
	public static ArrayList<String> bowlingFormatHeaders;
	/** Keys into the stats-by-format maps, one per format row, named by formatNames. */
	public static ArrayList<String> formatKeys;
	public static ArrayList<String> formatNames;
	public static ArrayList<String> battingStatKeys;
	public static ArrayList<String> bowlingStatKeys;
	public static HashMap<String, HashMap<String, String>> battingStatsByFormat;
	public static HashMap<String, HashMap<String, String>> bowlingStatsByFormat;
	public static ArrayList<HashMap<String, String>> battingInnings;
	public static ArrayList<HashMap<String, String>> bowlingInnings;
	public static ArrayList<String> battingInningsKeys;
	public static ArrayList<String> bowlingInningsKeys;
	public static ArrayList<String> battingInningsHeaders;
	public static ArrayList<String> bowlingInningsHeaders;
}
