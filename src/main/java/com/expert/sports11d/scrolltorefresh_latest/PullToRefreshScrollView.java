/*
 * Turns a downward drag that starts and ends while the view is scrolled to its top into a single
 * refresh call on the listener. ACTION_DOWN records the start Y, and ACTION_UP compares the
 * distance against PULL_DP converted to pixels. The refreshing flag blocks further calls until
 * onRefreshComplete clears it, and every event still reaches ScrollView.
 */
package com.expert.sports11d.scrolltorefresh_latest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.refresh.RefreshableView;

/**
 * A ScrollView that, pulled down past PULL_DP while at its top, goes refreshing and calls its
 * listener. onRefreshComplete ends the refresh; no new one starts before.
 */
public class PullToRefreshScrollView extends ScrollView implements RefreshableView<ScrollView> {

	public static final int PULL_DP = 80;
	private OnRefreshListener<ScrollView> listener;
	private boolean refreshing;
	/**
	 * NaN marks "no armed pull": any subtraction from NaN gives NaN and the comparison fails, so
	 * an UP without a DOWN at the top never fires.
	 */
	private float pullStart = Float.NaN;

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			pullStart = getScrollY() == 0 ? event.getY() : Float.NaN;
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && getScrollY() == 0
				&& event.getY() - pullStart > PULL_DP * getResources().getDisplayMetrics().density
				&& !refreshing && listener != null) {
			// Set before the callback so that isRefreshing already reads true inside onRefresh.
			refreshing = true;
			listener.onRefresh(this);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void setOnRefreshListener(OnRefreshListener<ScrollView> listener) {
		this.listener = listener;
	}

	@Override
	public boolean isRefreshing() {
		return refreshing;
	}

	@Override
	public void onRefreshComplete() {
		refreshing = false;
	}
}
