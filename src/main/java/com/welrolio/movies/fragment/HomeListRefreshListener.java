/*
 * Pull-to-refresh listener for the home list: each pull logs an event and calls the fragment's
 * loadFilms, so a refresh reloads the films.
 */
package com.welrolio.movies.fragment;

import android.widget.ListView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.welrolio.movies.utils.RecordUtils;

final class HomeListRefreshListener implements OnRefreshListener<ListView> {
    private HomeFragment fragment;

    HomeListRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        RecordUtils.onEvent(fragment.getActivity(), "M_Home_List_Refresh");

        fragment.loadFilms();
    }
}
