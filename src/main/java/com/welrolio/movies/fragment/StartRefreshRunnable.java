package com.welrolio.movies.fragment;

final class StartRefreshRunnable implements Runnable {
	private GroupbuyFragment2 fragment;
	StartRefreshRunnable(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// When run, puts the pull list into its refreshing state.
		fragment.pullListView.setRefreshing();
	}
}
