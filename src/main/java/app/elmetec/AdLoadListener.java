/*
 * Receives the callbacks of a Facebook native ad and, once the ad that the fragment still holds
 * has loaded, swaps it into the fragment's ad container. It reads and writes the fragment's
 * nativeAd, rootView, nativeAdLayout and adView fields directly, so rootView must exist before a
 * load completes. Clicks, impressions, media downloads and errors are only logged under the
 * fragment's TAG.
 */
package app.elmetec;

import android.util.Log;

import com.expert.sports11d.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Listener for the Facebook native ad that ElmeTecFragment.setUpNativeAd() requests. On load it
 * fills native_ad_container through NativeAdHandler.showAd; an error is only logged.
 */
public class AdLoadListener implements NativeAdListener {

	/**
	 * Kept for the listener's whole life, because every callback reads or writes this fragment's
	 * fields.
	 */
	public final ElmeTecFragment fragment;

	public AdLoadListener(ElmeTecFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdClicked(Ad ad) {
		Log.d(fragment.TAG, "Native ad clicked!");
	}

	@Override
	public void onAdLoaded(Ad ad) {
		NativeAd nativeAd = fragment.nativeAd;
		// Only the ad currently held by the fragment is shown.
		if (nativeAd == null || nativeAd != ad) {
			return;
		}
		// The container is looked up afresh on each load, so it always comes from the current
		// rootView.
		fragment.nativeAdLayout = (NativeAdLayout) fragment.rootView.findViewById(R.id.native_ad_container);
		// A newer ad (CommentaryHandler message 10) takes the place of the one shown.
		fragment.nativeAdLayout.removeAllViews();
		// The view that showAd returns is stored in the fragment's adView field.
		fragment.adView = NativeAdHandler.showAd(nativeAd, fragment.nativeAdLayout);
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		Log.e(fragment.TAG, "Native ad failed to load: " + adError.getErrorMessage());
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		Log.d(fragment.TAG, "Native ad impression logged!");
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
		Log.e(fragment.TAG, "Native ad finished downloading all assets.");
	}
}
