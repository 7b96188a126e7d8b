/*
 * Keeps the banner indicator dots in step with the ViewPager. Only page selection matters, so the
 * two scroll callbacks are left empty.
 */
package com.welrolio.movies.fragment;

import android.support.v4.view.ViewPager;

final class GameListPageChangeListener
  implements ViewPager.OnPageChangeListener
{
     private GameListFragment fragment;

    GameListPageChangeListener(GameListFragment fragment)
    {
    this.fragment = fragment;
    }

  public final void onPageScrollStateChanged(int status)
  {
  }

  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  public final void onPageSelected(int position)
  {
      int di;
      int childCount = fragment.adsContainer.getChildCount();
      // two indicator dots, the pager position wraps around them
      for (di = 0; di < childCount; di++)
      {
          // For position 5, 5 % 2 is 1, so dot 1 is selected and dot 0 is cleared. With more than
          // two children, those past index 1 are never selected.
          if (di == position % 2)
          {
              fragment.adsContainer.getChildAt(di).setSelected(true);
          }
          else
          {
              fragment.adsContainer.getChildAt(di).setSelected(false);
          }
      }
  }
}
