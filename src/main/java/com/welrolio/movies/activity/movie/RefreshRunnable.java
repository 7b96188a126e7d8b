/*
 * When run, calls onRefreshComplete on commentListView, which ends the comment list's refresh
 * state.
 */
package com.welrolio.movies.activity.movie;

/**
 * 在评论列表控件上执行更新的Runnable
 */

final class RefreshRunnable implements Runnable {
    private MovieDetailActivity2 activity;

    RefreshRunnable(MovieDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.commentListView.onRefreshComplete();
    }
}
