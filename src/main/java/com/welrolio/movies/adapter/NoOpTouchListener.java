/*
 * Returns true for every touch event, so the view's own onTouchEvent never receives them.
 */
package com.welrolio.movies.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消费所有触摸事件
 */
final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
