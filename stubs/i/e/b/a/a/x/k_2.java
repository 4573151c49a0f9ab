// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// the unified native ad.
package i.e.b.a.a.x;

public abstract class k_2 {
	public interface a {
		void o(k_2 ad);
	}

	public abstract void a();

	public abstract String b();

	public abstract String c();

	public abstract String d();

	public abstract String e();

	public abstract String f();

	public abstract Double g();

	public abstract String h();
}
