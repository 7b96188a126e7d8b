/*
 * Hides the view stored as the list's tag while the list's last item is on screen and shows it
 * otherwise; lists whose tag is not a View are left alone.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AbsListView;

final class GroupbuyScrollVisibilityListener implements AbsListView.OnScrollListener {

	public void onScrollStateChanged(AbsListView view, int scrollState) { }

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Object visibilityView = view.getTag();
		if (visibilityView instanceof View) {
			View v = (View) visibilityView;
			// Example: first visible 15, 5 visible, 20 total gives 20 >= 20, so the view is
			// hidden.
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				v.setVisibility(View.INVISIBLE);
			} else {
				v.setVisibility(View.VISIBLE);
			}
		}
	}
}
