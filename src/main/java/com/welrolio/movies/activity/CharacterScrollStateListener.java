/*
 * Each time the horizontal category strip changes scroll state, shows or hides the left and right
 * arrows to match which items are visible.
 */
package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.views.HorizontalListView;

final class CharacterScrollStateListener implements HorizontalListView.OnScrollStateChangedListener {
    private CharacterClassificationActivity activity;

    CharacterScrollStateListener(CharacterClassificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(HorizontalListView.OnScrollStateChangedListener.ScrollState scrollState) {
        int first = activity.categoryListView.getFirstVisiblePosition();
        int last = activity.categoryListView.getLastVisiblePosition();
        // The left arrow shows unless item 0 is the first visible one.
        if (first != 0) {
            activity.leftArrow.setVisibility(View.VISIBLE);
        } else {
            activity.leftArrow.setVisibility(View.GONE);
        }
        // With 8 items, a last visible position of 7 equals count - 1, so the right arrow hides; a
        // last position of 5 shows it.
        if (last != activity.categoryListView.getAdapter().getCount() - 1) {
            activity.rightArrow.setVisibility(View.VISIBLE);
        } else {
            activity.rightArrow.setVisibility(View.GONE);
        }
    }
}
