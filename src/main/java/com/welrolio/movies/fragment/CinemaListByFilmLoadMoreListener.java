/*
 * Loads the next page whenever the list's last item becomes visible. It logs an event, then asks
 * the fragment to refresh with LOAD_MORE.
 */
package com.welrolio.movies.fragment;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.welrolio.movies.utils.RecordUtils;

final class CinemaListByFilmLoadMoreListener implements
        OnLastItemVisibleListener {

    private CinemaListByFilmFragment fragment;

    CinemaListByFilmLoadMoreListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLastItemVisible() {
        RecordUtils.onEvent(fragment.activity, "M_Select_Cinema_Load");
        CinemaListByFilmFragment.refresh(fragment, CinemaListByFilmRefreshType.LOAD_MORE);
    }
}
