/*
 * A callback pair that MatchData's listeners call with the raw response or the error text.
 */
package app.util.net;

/** Told when a feed requested through CommentaryLoader has arrived or failed. */
public interface CommentaryCallback {

	void onDataLoaded(String message);

	void onError(String message);
}
