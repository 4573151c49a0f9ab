/*
 * A bowler's figures, held as the feed's strings and keyed by player id.
 */
package app.model;

/** One bowler's figures; overs come as "overs.balls". */
public class BowlerScore {

	public String playerId;
	public String overs;
	public String maidens;
	public String runs;
	public String wickets;
}
