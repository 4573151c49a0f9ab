/*
 * Scorecard fields shared by commentary feeds. MatchData extends this class, so Gson fills these
 * fields from the same JSON object as MatchData's own fields.
 */
package app.data;

import java.util.ArrayList;

import app.model.BatsmanScore;
import app.model.BowlerScore;

/** The scorecard part of a commentary feed: state, batsmen, bowlers, partnership, last wicket. */
public class OverData {

	/**
	 * Left null when a feed has no "status" key, so readers must check it before they use state or
	 * the player id lists.
	 */
	public Status status;
	public ArrayList<BatsmanScore> batsmen;
	public ArrayList<BowlerScore> bowlers;
	public String partnership;
	public String lastWicketPlayerId;
	public String lastWicketDetail;

	public static class Status {

		/** "preview", "live", "mom" or "complete". */
		public String state;
		public String statusText;
		public String resultText;
		/** The team of the MoM and MoS. */
		public int teamId;
		public ArrayList<Integer> momPlayerIds;
		public ArrayList<Integer> mosPlayerIds;
	}
}
