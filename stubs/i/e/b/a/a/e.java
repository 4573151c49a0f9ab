// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// the ad loader.
package i.e.b.a.a;

import android.content.Context;
import i.e.b.a.e.a.kl2;

public class e {
	public final Context a_4;
	public final kl2 b;

	public e(Context context, kl2 loader) {
		a_4 = context;
		b = loader;
	}
}
