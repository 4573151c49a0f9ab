/*
 * A contract for pull-to-refresh views: a listener hears each pull, and the owner calls
 * onRefreshComplete when the reload ends.
 */
package app.refresh;

import android.view.View;

/** A view that the user pulls to refresh its content. */
public interface RefreshableView<V extends View> {

	interface OnRefreshListener<V extends View> {
		void onRefresh(RefreshableView<V> refreshView);
	}

	void setOnRefreshListener(OnRefreshListener<V> listener);

	boolean isRefreshing();

	/** Ends the refresh that a pull started. */
	void onRefreshComplete();
}
