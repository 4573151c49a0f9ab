// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// turns a request into what the loader's T0 takes.
package i.e.b.a.e.a;

import android.content.Context;

public class zj2 {
	public static hn2 a(Context context, hn2 request) { return request; }
}
