// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// wraps the ad listener.
package i.e.b.a.e.a;

import i.e.b.a.a.c;

public class sj2 {
	final c listener;

	public sj2(c listener) { this.listener = listener; }
}
