// Stand-in for the Facebook Audience Network ad SDK, which can't be had here; a load never fills
// unless a test handed in an ad's texts through handIn.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
	private static String[] handedIn;
	private String[] texts = new String[5];
	private boolean destroyed;

	/** Test hook: every later load answers onAdLoaded with these texts; a null advertiserName clears. */
	public static void handIn(String advertiserName, String body, String socialContext, String callToAction, String sponsored) {
		handedIn = advertiserName == null ? null : new String[] {advertiserName, body, socialContext, callToAction, sponsored};
	}

	public static class NativeLoadAdConfig {
		NativeAdListener listener;
	}

	public static class NativeAdLoadConfigBuilder {
		private final NativeLoadAdConfig config = new NativeLoadAdConfig();

		public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
			config.listener = listener;
			return this;
		}

		public NativeLoadAdConfig build() { return config; }
	}

	public NativeAdLoadConfigBuilder buildLoadAdConfig() { return new NativeAdLoadConfigBuilder(); }

	public void loadAd(NativeLoadAdConfig config) {
		// Reads the handed-in texts when loadAd is called and answers on the next main looper
		// turn, where the SDK fetches an ad over the network; the config's listener must be set.
		String[] ad = handedIn;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (destroyed) {
				return;
			}
			if (ad == null) {
				config.listener.onError(this, new AdError("No fill"));
			} else {
				texts = ad;
				config.listener.onAdLoaded(this);
			}
		});
	}

	public String getAdvertiserName() { return texts[0]; }

	public String getAdBodyText() { return texts[1]; }

	public String getAdSocialContext() { return texts[2]; }

	public boolean hasCallToAction() { return texts[3] != null; }

	public String getAdCallToAction() { return texts[3]; }

	public String getSponsoredTranslation() { return texts[4]; }

	public void unregisterView() {}

	/** Releases the ad: a load that is still out answers no more. */
	public void destroy() { destroyed = true; }
}
