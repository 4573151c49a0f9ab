/*
 * Mirrors the match feed as Gson reads it: match details, feed paths, players keyed by id, the
 * officials, and for each team the squad id array and the playing eleven id array.
 */
package app.model;

import java.util.HashMap;

import app.commentary.TeamInfo;

/** The match feed (matches/<id>.json), held by AllCommentaryActivity.commentaryData. */
public class CommentaryData {

	public MatchInfo matchInfo;
	/** Feed paths under matchInfo.baseUrl/<match id>/: "commentary". */
	public HashMap<String, String> paths;
	/**
	 * Keyed by player id. PlayerListAdapter lists the values in this map's iteration order, which
	 * HashMap does not define.
	 */
	public HashMap<Integer, PlayerEntry> players;
	public String umpire1;
	public String umpire2;
	public String thirdUmpire;
	public String referee;
	/**
	 * The squad and playing eleven id arrays stay null when the feed omits them.
	 */
	public int[] team1Ids;
	public int[] team2Ids;
	public int[] playingTeam1Ids;
	public int[] playingTeam2Ids;

	public static class MatchInfo {

		public int seriesId;
		public String seriesName;
		/**
		 * AllCommentaryActivity resolves baseUrl against feed_url right after parsing, so a
		 * relative value in the feed becomes absolute before any other code reads it.
		 */
		public String baseUrl;
		/** "preview", "live", "mom" or "complete". */
		public String state;
		public String tossWon;
		public String venueName;
		public String venueLocation;
		public String date;
		public int[] momIds;
		public int[] mosIds;
		public TeamInfo team1;
		public TeamInfo team2;

		public String getDate() {
			return date;
		}
	}
}
