// Stand-in for the Facebook Audience Network ad SDK, which can't be had here; called members only.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
	public NativeAdLayout(Context context) { super(context); }

	public NativeAdLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
