/*
 * Stores views handed back by an AbsSpinner, keyed by position, for reuse at that position.
 * getScrapView hands out each view at most once. clearScrap passes the leftovers to the spinner's
 * discardScrap and then empties the store.
 */
package com.welrolio.movies.views;

import android.util.SparseArray;
import android.view.View;

final class SpinnerRecycleBin {
    private final SparseArray<View> scrapViews;
    private AbsSpinner spinner;

    SpinnerRecycleBin(AbsSpinner absSpinner) {
        spinner = absSpinner;
        scrapViews = new SparseArray<View>();
    }

    final View getScrapView(int position) {
        View view = scrapViews.get(position);
        if (view != null) {
            scrapViews.delete(position);
        }
        return view;
    }

    final void clearScrap() {
        SparseArray<View> views = scrapViews;
        int size = views.size();
        for (int i = 0; i < size; i++) {
            View view = views.valueAt(i);
            if (view != null) {
                spinner.discardScrap(view);
            }
        }
        views.clear();
    }

    public final void addScrapView(int position, View scrap) {
        // A later put at the same position replaces the earlier view without discarding it.
        scrapViews.put(position, scrap);
    }
}
