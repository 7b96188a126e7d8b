/*
 * Mirrors one row's check box into the adapter's selection state. selectedPositions gains or loses
 * the row, with no duplicates, and checkedMap records true or false for it. checkChangeListener is
 * told after every change, so it must be set.
 */
package com.welrolio.movies.adapter;

import android.widget.CompoundButton;

/**
 * 最近浏览-复选框选中状态变更
 */
final class RecentViewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private RecentViewListAdapter adapter;
    private int position;

    RecentViewCheckedChangeListener(RecentViewListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!adapter.selectedPositions.contains(position)) {
                adapter.selectedPositions.add(position);
            }
            adapter.checkedMap.put(position, true);
        } else {
            if (adapter.selectedPositions.contains(position)) {
                // Boxing selects List.remove(Object). With an int, remove(3) would drop the
                // element at index 3, not the value 3.
                adapter.selectedPositions.remove(new Integer(position));
            }
            adapter.checkedMap.put(position, false);
        }
        adapter.checkChangeListener.onMutiCheckedChangeListener();
    }

}
