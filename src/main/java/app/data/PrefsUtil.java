/*
 * Reads a boolean from the app's default shared preferences and returns defaultValue when the key
 * is unset.
 */
package app.data;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefsUtil {

	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
	}
}
