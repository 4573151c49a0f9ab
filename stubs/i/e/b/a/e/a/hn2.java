// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// the ad request.
package i.e.b.a.e.a;

public class hn2 {
	public hn2(gn2 builder, Object unused) {}
}
