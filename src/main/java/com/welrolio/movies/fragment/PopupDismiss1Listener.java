package com.welrolio.movies.fragment;

import android.widget.PopupWindow;

/**
 * On dismiss, reports popup index 1 to the fragment with false.
 */
final class PopupDismiss1Listener implements PopupWindow.OnDismissListener {
	private GroupbuyFragment2 fragment;
	PopupDismiss1Listener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss() {
		GroupbuyFragment2.setFilterTextSelected(fragment, 1, false);
	}
}
