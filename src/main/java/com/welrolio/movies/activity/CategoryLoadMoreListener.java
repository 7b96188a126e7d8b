/*
 * Reports to the category activity, on every scroll event, whether the list is scrolled to its
 * end.
 */
package com.welrolio.movies.activity;

import android.widget.AbsListView;

final class CategoryLoadMoreListener implements AbsListView.OnScrollListener {
    private CategoryActivity activity;

    CategoryLoadMoreListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With first 5, visible 10 and total 15 the sum reaches 15, giving true; an empty list
        // (0+0>=0) also counts as at the end.
        boolean scrolledToEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
        CategoryActivity.hideCategoryMask(activity, scrolledToEnd);
    }
}
