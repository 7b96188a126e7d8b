/*
 * Runnable that ends the list's pull-to-refresh state by calling onRefreshComplete, so it can be
 * posted to run later.
 */
package com.welrolio.movies.fragment;

final class CinemaListByFilmRefreshRunnable implements Runnable {

    private CinemaListByFilmFragment fragment;

    CinemaListByFilmRefreshRunnable(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.pullToRefreshListView.onRefreshComplete();
    }
}
