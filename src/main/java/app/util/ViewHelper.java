/*
 * Recursively detaches a view tree: it clears each background drawable's callback and removes the
 * children of every ViewGroup except AdapterViews.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class ViewHelper {

	/** Lets go of a torn-down view tree: drops drawable callbacks and empties its groups. */
	public static void unbindDrawables(View view) {
		if (view == null) {
			return;
		}
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		// AdapterView throws on removeAllViews, so its children are left to its adapter and are
		// not visited.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
			group.removeAllViews();
		}
	}
}
