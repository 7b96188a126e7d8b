// Stand-in for the drag-sort list's remove listener, which the SDK names only this way.
package com.alipay.android.mini.widget;

public interface DragSortListView$RemoveListener {
    void a(int position);
}
