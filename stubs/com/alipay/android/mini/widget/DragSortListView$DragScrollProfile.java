package com.alipay.android.mini.widget;

/** Stand-in for the drag-sort list's scroll speed profile, which the SDK names only this way. */
public interface DragSortListView$DragScrollProfile {
    float a(float position);
}
