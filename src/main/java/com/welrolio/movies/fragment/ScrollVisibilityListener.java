/*
 * Shows or hides a back-to-top view stored as the list's tag. The view is hidden once the last row
 * is on screen and shown otherwise; lists whose tag is not a View are left alone.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AbsListView;

final class ScrollVisibilityListener implements AbsListView.OnScrollListener {
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Object tag = view.getTag();
		if (tag instanceof View) {
			View backToTopBtn = (View) tag;
			// For example, first row 10 plus 5 visible reaches a total of 15, so the button hides,
			// but with 16 rows it shows. An empty list gives 0 >= 0 and hides it.
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				backToTopBtn.setVisibility(View.INVISIBLE);
			} else {
				backToTopBtn.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
