/*
 * Feeds every touch on the view to the HorizontalListView's gesture detector. The event counts as
 * consumed only when the detector handled it.
 */
package com.welrolio.movies.views;

import android.view.MotionEvent;
import android.view.View;

final class HorizontalListTouchListener implements View.OnTouchListener {
    private HorizontalListView listView;
    
    HorizontalListTouchListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return this.listView.gestureDetector.onTouchEvent(event);
    }
}
