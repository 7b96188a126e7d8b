package com.welrolio.movies.fragment;

public abstract interface LookForRoutesWayFragment$OnPagerItemClickListener
{
  /**
   * index is the zero-based position that was given to newInstance.
   */
  public abstract void onItemClick(int index);
}
