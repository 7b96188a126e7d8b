/*
 * Feeds every touch on the view to the fragment's gesture detector and returns true, so the
 * listener consumes the event and the view's own touch handling is skipped.
 */
package com.welrolio.movies.fragment;

import android.view.MotionEvent;
import android.view.View;

final class RoutesMapTouchListener implements View.OnTouchListener {

    private LookForRoutesWayFragment fragment;

    RoutesMapTouchListener(LookForRoutesWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        fragment.gestureDetector.onTouchEvent(event);
        return true;
    }
}
