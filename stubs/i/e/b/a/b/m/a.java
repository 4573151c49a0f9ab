// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// its logging.
package i.e.b.a.b.m;

import android.util.Log;

public class a {
	public static void Y0(String message, Throwable t) { Log.w("Ads", message, t); }

	public static void U0(String message, Throwable t) { Log.e("Ads", message, t); }
}
