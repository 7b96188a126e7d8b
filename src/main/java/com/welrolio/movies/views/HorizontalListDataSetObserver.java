/*
 * Adapter observer for a HorizontalListView. Each callback clears the recycled views, reports the
 * data change, then invalidates and requests a layout. onChanged first resets the view's adapter
 * state, while onInvalidated also calls handleDataInvalidated after handleDataChanged.
 */
package com.welrolio.movies.views;

import android.database.DataSetObserver;

final class HorizontalListDataSetObserver extends DataSetObserver {
    private HorizontalListView listView;
    
    HorizontalListDataSetObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onChanged() {
        HorizontalListView.resetAdapterState(this.listView);
        this.listView.clearRecycler();
        this.listView.handleDataChanged();
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        this.listView.clearRecycler();
        this.listView.handleDataChanged();
        this.listView.handleDataInvalidated();
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
