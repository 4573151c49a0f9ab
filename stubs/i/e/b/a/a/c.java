// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// the ad listener.
package i.e.b.a.a;

public abstract class c {
	public void t(int errorCode) {}

	public void A() {}

	public void r() {}
}
