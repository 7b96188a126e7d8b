// Stand-in for the drag-sort list's scroll speed profile, which the SDK names only this way.
package com.alipay.android.mini.widget;

public interface DragSortListView$DragScrollProfile {
    float a(float position);
}
