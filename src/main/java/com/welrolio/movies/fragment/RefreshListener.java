/*
 * On a pull-down refresh, records an event and issues three requests for cinema recommendations,
 * recent cinemas and hot films, each using the fragment as its callback.
 */
package com.welrolio.movies.fragment;

import android.widget.ScrollView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.utils.RecordUtils;

final class RefreshListener implements OnRefreshListener<ScrollView> {
	private GroupbuyFragment2 fragment;
	RefreshListener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		RecordUtils.onEvent(fragment.activity, "list_pull_refresh");
		// 下拉刷新数据
		AppApi.getCinemaRecommend(fragment.activity, fragment, GroupbuyFragment2.getCachedParams());
		AppApi.getRecentlyCinema(fragment.activity, fragment, fragment.recentCinemaParams);
		AppApi.getHotScreenFilm(fragment.activity, fragment, fragment.cinemaParams);
	}
}
