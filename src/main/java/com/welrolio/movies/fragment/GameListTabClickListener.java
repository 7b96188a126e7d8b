/*
 * Routes taps on the game list tabs to the fragment's handleBannerClick. Position 0 passes
 * shakeBanner and any other position passes specialBanner, each after recording its own analytics
 * event.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.utils.RecordUtils;

/**
 * 切换
 */

final class GameListTabClickListener
  implements AdapterView.OnItemClickListener
{
  private GameListFragment fragment;

  GameListTabClickListener(GameListFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
      if (position == 0) {
          RecordUtils.onEvent(fragment.getActivity(), "M_Act_Wave");
          fragment.handleBannerClick(fragment.shakeBanner);
      } else {
          RecordUtils.onEvent(fragment.getActivity(), "M_Act_Bargain");
          fragment.handleBannerClick(fragment.specialBanner);
      }
  }
}
