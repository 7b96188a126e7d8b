/*
 * Keeps an AdapterView's item counts, selection and saved state in step with its adapter. The
 * adapter calls onChanged or onInvalidated, and each writes fields on the view directly and ends
 * by asking for a new layout. State saved in onInvalidated is held here until a later onChanged
 * finds the data refilled, so the two calls are expected in that order.
 */
package com.welrolio.movies.views;

import android.database.DataSetObserver;
import android.os.Parcelable;

final class AdapterDataSetObserver extends DataSetObserver {
        private AdapterView adapterView;
        
        AdapterDataSetObserver(AdapterView adapterView) {
            this.adapterView = adapterView;
        }
        
        /**
         * Snapshot taken on invalidation when ids are stable. It is null until then, and null
         * again once restored.
         */
        private Parcelable savedState = null;

        @Override
        public void onChanged() {
            adapterView.dataChanged = true;
            // The old count is kept before the new one is read, so the test below can spot a
            // change from empty to filled, e.g. 0 to 25 items.
            adapterView.oldItemCount = adapterView.itemCount;
            adapterView.itemCount = adapterView.getAdapter().getCount();

            // Detect the case where a cursor that was previously invalidated has
            // been repopulated with new data.
            if (adapterView.getAdapter().hasStableIds() && savedState != null
                    && adapterView.oldItemCount == 0 && adapterView.itemCount > 0) {
                adapterView.onRestoreInstanceState(savedState);
                savedState = null;
            } else {
            	adapterView.rememberSyncState();
            }

            adapterView.checkFocus();
            adapterView.requestLayout();
        }

        @Override
        public void onInvalidated() {
            adapterView.dataChanged = true;

            if (adapterView.getAdapter().hasStableIds()) {
                // A saved selection can only be matched back to rows later when ids are stable, so
                // nothing is saved otherwise.
                savedState = adapterView.onSaveInstanceState();
            }

            // Data is invalid so we should reset our state
            adapterView.oldItemCount = adapterView.itemCount;
            adapterView.itemCount = 0;
            // -1 for positions and Long.MIN_VALUE for row ids mark that nothing is selected.
            adapterView.oldSelectedPosition = -1;
            adapterView.oldSelectedRowId = Long.MIN_VALUE;
            adapterView.selectedPosition = -1;
            adapterView.selectedRowId = Long.MIN_VALUE;
            adapterView.needSync = false;

            adapterView.checkSelectionChanged();
            adapterView.checkFocus();
            adapterView.requestLayout();
        }
    }
