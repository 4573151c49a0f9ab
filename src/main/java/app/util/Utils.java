/*
 * Static helpers: a connectivity check through ConnectivityManager and a normalizer that prepares
 * state texts for comparison.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/** Network and text checks used by the commentary screen. */
public class Utils {

	/** Whether a network is connected. */
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// A null active network means no connection, so that case also returns false.
		return info != null && info.isConnected();
	}

	/** A state text made safe to compare: trimmed and lower case, "" for null. */
	public static String normalizeState(String state) {
		// Locale.ROOT keeps lower-casing independent of the device language. Under a Turkish
		// locale, for example, "LIVE" would not become "live".
		return state == null ? "" : state.trim().toLowerCase(Locale.ROOT);
	}
}
