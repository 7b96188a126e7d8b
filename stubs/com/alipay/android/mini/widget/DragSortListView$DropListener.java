// Stand-in for the drag-sort list's drop listener, which the SDK names only this way.
package com.alipay.android.mini.widget;

public interface DragSortListView$DropListener {
    void a(int from, int to);
}
