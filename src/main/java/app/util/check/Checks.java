/*
 * A precondition helper. String.valueOf turns a null message into the text "null".
 */
package app.util.check;

public class Checks {
	/** Returns ref, or throws NullPointerException with the message when ref is null. */
	public static <T> T checkNotNull(T ref, Object message) {
		if (ref == null) {
			throw new NullPointerException(String.valueOf(message));
		}
		return ref;
	}
}
