/*
 * Static state for the player page. ALGNPlayerInfoPage2 clears playerProfile before each load, and
 * Gson overwrites only the career fields present in each new career feed.
 */
package app.playerprofile;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The open player page's data: the details feed (players/<id>.json) in playerProfile, and the
 * career summary (players/<id>/career.json) in the other fields.
 */
public class Session {

	/**
	 * Null until the details feed arrives. onStart checks it to decide whether to resend message
	 * 95.
	 */
	public static PlayerProfile playerProfile;
	public static ArrayList<String> careerHeaders;
	public static ArrayList<String> battingRowLabels;
	public static ArrayList<String> bowlingRowLabels;
	/** Keys into battingStatsByKey, one per row label. */
	public static ArrayList<String> battingRowKeys;
	public static ArrayList<String> bowlingRowKeys;
	public static HashMap<String, ArrayList<String>> battingStatsByKey;
	public static HashMap<String, ArrayList<String>> bowlingStatsByKey;
}
