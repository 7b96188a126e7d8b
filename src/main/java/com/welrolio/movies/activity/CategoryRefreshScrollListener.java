package com.welrolio.movies.activity;

import android.widget.AbsListView;

final class CategoryRefreshScrollListener implements AbsListView.OnScrollListener {
    private CategoryActivity activity;

    CategoryRefreshScrollListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The mask is hidden only while the last item is visible. With no items at all the check
        // is true.
        boolean atEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
        CategoryActivity.hideSubCategoryMask(activity, atEnd);
    }
}
