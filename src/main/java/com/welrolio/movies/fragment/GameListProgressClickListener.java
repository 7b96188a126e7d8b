/*
 * Reloads the game list on any of the three progress view outcomes, so empty data, a failure and
 * no network all retry through the same loadData call.
 */
package com.welrolio.movies.fragment;

import com.welrolio.movies.views.ProgressBarView;

/**
 * 栏目ProgressBarView点击实现类
 */

final class GameListProgressClickListener
  implements ProgressBarView.ProgressBarViewClickListener
{
  private GameListFragment fragment;

  GameListProgressClickListener(GameListFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void loadDataEmpty()
  {
      this.fragment.loadData();
  }

  public final void loadFailure()
  {
      this.fragment.loadData();
  }

  public final void loadFailureNoNet()
  {
      fragment.loadData();
  }
}
