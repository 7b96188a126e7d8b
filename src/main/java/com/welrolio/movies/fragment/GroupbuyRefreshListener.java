/*
 * On a pull-down gesture, records the list_pull_refresh event and asks GroupbuyFragment2 to reload
 * with RefreshType.PULL_TO_REFRESH. RefreshType is a separate enum from CinemaListRefreshType.
 */
package com.welrolio.movies.fragment;

import android.widget.ListView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase;
import com.welrolio.movies.utils.RecordUtils;

final class GroupbuyRefreshListener
        implements PullToRefreshBase.OnRefreshListener<ListView>
{
  private GroupbuyFragment2 fragment;

  GroupbuyRefreshListener(GroupbuyFragment2 fragment)
  {
    this.fragment = fragment;
  }

    @Override
    public final void onRefresh() {
        RecordUtils.onEvent(fragment.activity, "list_pull_refresh");
        GroupbuyFragment2.performLoadData(fragment, RefreshType.PULL_TO_REFRESH);
  }
}
