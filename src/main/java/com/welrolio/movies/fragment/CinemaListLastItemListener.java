/*
 * When the pull-to-refresh list reaches its last visible row, records the load event and asks
 * CinemaListFragment for more data with LOAD_MORE.
 */
package com.welrolio.movies.fragment;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase;
import com.welrolio.movies.utils.RecordUtils;

final class CinemaListLastItemListener
        implements PullToRefreshBase.OnLastItemVisibleListener
{
  private CinemaListFragment fragment;

  CinemaListLastItemListener(CinemaListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onLastItemVisible()
  {
          RecordUtils.onEvent(this.fragment.activity, "M_Cinema_List_Brand_Load");
          CinemaListFragment.requestLoad(fragment, CinemaListRefreshType.LOAD_MORE);
  }
}
