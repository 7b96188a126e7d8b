/*
 * Pull-down handler for the list. It logs an event, then asks the fragment to reload with
 * PULL_TO_REFRESH.
 */
package com.welrolio.movies.fragment;

import android.widget.ListView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.welrolio.movies.utils.RecordUtils;

final class CinemaListByFilmRefreshListener implements OnRefreshListener<ListView> {

    private CinemaListByFilmFragment fragment;

    CinemaListByFilmRefreshListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        RecordUtils.onEvent(fragment.activity, "M_Select_Cinema_Refresh");
        // The pull spinner itself is ended by onRefreshComplete, which
        // CinemaListByFilmRefreshRunnable calls.
        CinemaListByFilmFragment.refresh(fragment, CinemaListByFilmRefreshType.PULL_TO_REFRESH);
    }
}
