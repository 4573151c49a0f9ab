// Stand-in for the Facebook Audience Network ad SDK, which can't be had here; called members only.
package com.facebook.ads;

public interface NativeAdListener {
	void onAdClicked(Ad ad);

	void onAdLoaded(Ad ad);

	void onError(Ad ad, AdError adError);

	void onLoggingImpression(Ad ad);

	void onMediaDownloaded(Ad ad);
}
