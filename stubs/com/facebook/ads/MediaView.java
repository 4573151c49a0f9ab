// Stand-in for the Facebook Audience Network ad SDK, which can't be had here; called members only.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain empty view; the SDK's MediaView shows the ad's image or video.
 */
public class MediaView extends View {
	public MediaView(Context context) { super(context); }

	public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
