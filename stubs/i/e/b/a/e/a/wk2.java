// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// holds the ad client.
package i.e.b.a.e.a;

public class wk2 {
	public static final wk2 j = new wk2();
	public final lk2 b = new lk2();
}
