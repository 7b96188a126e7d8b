// Stand-in for the drag-and-sort list the payment SDK bundles: only the float view contract its
// SimpleFloatViewManager fills in.
package com.alipay.android.mini.widget;

import android.view.View;

public class DragSortListView {
    public interface FloatViewManager {
        View createFloatView(int position);

        void onDragEnd();

        void destroyFloatView(View floatView);
    }

    /** Scroll speed profile while dragging. */
    public interface DragScrollProfile {
        float getSpeed(float position);
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int position);
    }
}
