/*
 * One commentary entry as Gson reads it: a type, a title and a text, exposed read-only through
 * getters.
 */
package app.data;

/** One commentary entry; type is four, six, wicket, wide, noball or over-break, or empty. */
public class CommentaryItem {

	private String type;
	private String title;
	/** HTML markup. */
	private String text;

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
}
