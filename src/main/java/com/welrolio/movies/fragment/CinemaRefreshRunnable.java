/*
 * When run, ends the pull-to-refresh state of the fragment's cinema list.
 */
package com.welrolio.movies.fragment;

final class CinemaRefreshRunnable implements Runnable {
	private CinemaListFragment fragment;

	CinemaRefreshRunnable(CinemaListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// 刷新完成
		this.fragment.cinemaListView.onRefreshComplete();
	}
}
