/*
 * Pairs a team id with that team's innings scores, in the order in which the feed lists them.
 */
package app.data;

import java.util.ArrayList;

/** A team's innings in the match, first innings first. */
public class InningsList {

	public String teamId;
	public ArrayList<BallSummary> scores;

	public String getTeamId() {
		return teamId;
	}

	public ArrayList<BallSummary> getScores() {
		return scores;
	}
}
