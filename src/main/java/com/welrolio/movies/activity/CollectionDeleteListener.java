/*
 * Confirms a collection delete from a dialog by clearing the check states, asking the activity to
 * cancel the collection, then removing the row at the saved position and refreshing the list.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;

final class CollectionDeleteListener implements DialogInterface.OnClickListener {
    private int position;
    private MyCollectionListActivity activity;

    CollectionDeleteListener(MyCollectionListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.checkedStates.clear();
        activity.cancelCollection();
        activity.collectionItems.remove(position);
        // The adapter is handed the shortened list before it is notified, so the view matches
        // collectionItems.
        activity.adapter.setItems(activity.collectionItems);
        activity.adapter.notifyDataSetChanged();
    }
}
