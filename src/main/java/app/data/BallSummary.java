/*
 * One innings' score, held as the feed's strings, with flags for a declared innings and a
 * follow-on. Gson fills it and it offers getters only.
 */
package app.data;

/** One innings' score. */
public class BallSummary {

	private String runs;
	private String wickets;
	private String overs;
	private boolean declared;
	private boolean followOn;

	public String getRuns() {
		return runs;
	}

	public String getWickets() {
		return wickets;
	}

	public String getOvers() {
		return overs;
	}

	public boolean isDeclared() {
		return declared;
	}

	public boolean isFollowOn() {
		return followOn;
	}
}
