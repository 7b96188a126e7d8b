/*
 * Scroll handler that hides a floating view stored as the list's tag once the last item is on
 * screen, and shows it otherwise. Lists whose tag is not a View are ignored.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class CinemaListByFilmScrollVisibilityListener implements OnScrollListener {

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        Object obj = view.getTag();
        if (obj instanceof View) {
            View floatView = (View) obj;
            // For example, first 10 with count 5 of 15 total gives 15 >= 15, so the view hides;
            // with 20 total it shows.
            if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                floatView.setVisibility(View.INVISIBLE);
            } else {
                floatView.setVisibility(View.VISIBLE);
            }
        }
    }

}
