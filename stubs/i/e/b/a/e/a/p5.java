// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// wraps the unified native ad listener.
package i.e.b.a.e.a;

import i.e.b.a.a.x.k_2;

public class p5 {
	final k_2.a listener;

	public p5(k_2.a listener) { this.listener = listener; }
}
