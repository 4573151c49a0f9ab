// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// the loader builder, which also serves as the built loader (Y3() returns it). The load never
// fills unless a test handed in an ad through e5.handIn; the build fails only after failBuild(true).
package i.e.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class kl2 {
	private p5 loaded;
	private sj2 failed;
	private static boolean buildFails;

	/** Test hook: while set, building the loader (Y3) throws RemoteException, as when the ad service is gone. */
	public static void failBuild(boolean fails) { buildFails = fails; }

	public void Z4(p5 listener) throws RemoteException { loaded = listener; }

	public void s0(sj2 listener) throws RemoteException { failed = listener; }

	public kl2 Y3() throws RemoteException {
		if (buildFails) {
			throw new RemoteException("ad service gone");
		}
		return this;
	}

	/**
	 * Sends nothing and ignores the request, unlike the SDK, which fetches an ad from the ad
	 * server. e5.handedIn, read at this call, alone decides the outcome.
	 */
	public void T0(hn2 request) throws RemoteException {
		e5 ad = e5.handedIn;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (ad == null) {
				failed.listener.t(3);
			} else {
				loaded.listener.o(ad);
			}
		});
	}
}
