/*
 * A batsman's figures, held as the feed's strings; onStrike marks the striker.
 */
package app.model;

/** One batsman's innings; onStrike is "1" for the batsman on strike. */
public class BatsmanScore {

	public String playerId;
	public String onStrike;
	public String runs;
	public String balls;
	public String fours;
	public String sixes;
}
