/*
 * Looks up display text in a static table keyed by the English text, and falls back to the text
 * itself when no entry exists.
 */
package app.client.core.localization;

import java.util.HashMap;

/**
 * Translates the app's texts. The English text is the key; a text with no translation in the
 * table shows as it is. The table is the settings feed's "strings", read at start.
 */
public class Localizer {

	public static HashMap<String, String> strings = new HashMap<String, String>();

	public static String localize(String text) {
		// strings is public and static and can be set to null, so the null check passes every text
		// through unchanged; for example, localize("Ov") returns "Ov" when the table has no "Ov"
		// entry.
		String translated = strings == null ? null : strings.get(text);
		return translated != null ? translated : text;
	}
}
