/*
 * Any touch on the watched view calls the activity's returnKeyword; returning true consumes the
 * event, so the view's own touch handling does not run.
 */
package com.welrolio.movies.activity;

import android.view.MotionEvent;
import android.view.View;

//搜索结果页触摸监听器
final class SearchResultTouchListener implements View.OnTouchListener
{
    private SearchResultActivity activity;

    SearchResultTouchListener(SearchResultActivity activity) {this.activity = activity;}

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        activity.returnKeyword();
        return true;
    }
}
