/*
 * When the pull-to-refresh list shows its last item, records a load-more event and asks the
 * fragment to load further data with the LOAD_MORE refresh type.
 */
package com.welrolio.movies.fragment;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase;
import com.welrolio.movies.utils.RecordUtils;

final class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	private GroupbuyFragment2 fragment;
	LoadMoreListener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLastItemVisible() {
		//记录loadmore
		RecordUtils.onEvent(fragment.activity, "list_load_more");
		GroupbuyFragment2.performLoadData(fragment, RefreshType.LOAD_MORE);
	}
}
