// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// makes the loader builder.
package i.e.b.a.e.a;

import android.content.Context;

public class rk2 {
	public rk2(lk2 client, Context context, String adUnitId, bb adapterFactory) {}

	public Object b(Context context, boolean unused) { return new kl2(); }
}
