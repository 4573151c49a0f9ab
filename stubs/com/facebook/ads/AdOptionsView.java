// Stand-in for the Facebook Audience Network ad SDK, which can't be had here; called members only.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
	/**
	 * Ignores the ad and layout and shows nothing; the SDK's view shows the ad's choices icon.
	 */
	public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) { super(context); }
}
