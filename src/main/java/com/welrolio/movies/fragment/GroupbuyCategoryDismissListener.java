/*
 * Resets filter tab 0 to its unselected state whenever the popup this listener is attached to is
 * dismissed, however it closes.
 */
package com.welrolio.movies.fragment;

import android.widget.PopupWindow;

final class GroupbuyCategoryDismissListener implements PopupWindow.OnDismissListener {
	private GroupbuyFragment2 fragment;
	GroupbuyCategoryDismissListener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss() {
		GroupbuyFragment2.setFilterTextSelected(fragment, 0, false);
	}
}
