/*
 * Pull-down handler for CinemaListFragment. It logs an event, reloads the list with
 * PULL_TO_REFRESH and also requests the city's cinema list advert, with the fragment as callback.
 */
package com.welrolio.movies.fragment;

import android.widget.ListView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.utils.RecordUtils;

final class CinemaListRefreshListener implements OnRefreshListener<ListView> {

    private CinemaListFragment fragment;

    CinemaListRefreshListener(CinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        RecordUtils.onEvent(fragment.activity, "M_Cinema_List_Brand_Refresh");
        // 刷新
        CinemaListFragment.requestLoad(fragment, CinemaListRefreshType.PULL_TO_REFRESH);
        // The advert request uses the session's current city id and is issued on every pull, after
        // requestLoad.
        AppApi.getCinemaListAdvert(fragment.activity,
                fragment, fragment.session.getCityId());
    }

}
