/*
 * Runnable whose only step marks the movie detail screen's comment list refresh as complete; it
 * can be posted to run later.
 */
package com.welrolio.movies.activity.movie;

final class MovieDetailRefreshRunnable implements java.lang.Runnable
{
    private MovieDetailActivity2 activity;

    MovieDetailRefreshRunnable(MovieDetailActivity2 activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        this.activity.commentListView.onRefreshComplete();
    }
}
