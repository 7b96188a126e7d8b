package com.welrolio.movies.views;

/**
 * Called from ProgressBarView.onClick with one method per clickable state: 400, 300 and 200.
 */
public interface ProgressBarView$ProgressBarViewClickListener
{
  public abstract void loadFailure();

  public abstract void loadFailureNoNet();

  public abstract void loadDataEmpty();
}
