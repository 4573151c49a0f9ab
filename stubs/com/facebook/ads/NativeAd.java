// Stand-in for the Facebook Audience Network ad SDK, which can't be had here; called members only.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeAd extends NativeAdBase {
	public NativeAd(Context context, String placementId) {}

	/**
	 * Does nothing, so no clicks or impressions are recorded, unlike the SDK, which registers the
	 * views for them.
	 */
	public void registerViewForInteraction(View adView, MediaView media, MediaView icon, List<View> clickableViews) {}
}
