package app.elmetec;

/** State shared by the commentary screens. */
public class Session {

	/** When set, the commentary loads on its first show even if the screen did not open on it. */
	public static boolean loadCommentary;
}
