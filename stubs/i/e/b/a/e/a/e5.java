// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// the unified native ad, built by tests and handed in through handIn.
package i.e.b.a.e.a;

import android.graphics.drawable.Drawable;
import i.e.b.a.a.x.k_2;

/**
 * Returns the fixed values passed to the constructor, unlike the SDK, where a native ad's fields
 * come from the served ad.
 */
public class e5 extends k_2 {
	static e5 handedIn;

	public static class Icon {
		public final Drawable b_3;

		Icon(Drawable drawable) { b_3 = drawable; }
	}

	public final Icon c;
	private final String headline, body, callToAction, price, store, advertiser;
	private final Double starRating;

	public e5(String headline, String body, String callToAction, Drawable icon, String price,
			Double starRating, String store, String advertiser) {
		this.headline = headline;
		this.body = body;
		this.callToAction = callToAction;
		this.c = icon == null ? null : new Icon(icon);
		this.price = price;
		this.starRating = starRating;
		this.store = store;
		this.advertiser = advertiser;
	}

	/** Test hook: every later load answers o(ad) with this ad; null clears. */
	public static void handIn(e5 ad) { handedIn = ad; }

	public void a() {}

	public String b() { return advertiser; }

	public String c() { return body; }

	public String d() { return callToAction; }

	public String e() { return headline; }

	public String f() { return price; }

	public Double g() { return starRating; }

	public String h() { return store; }
}
