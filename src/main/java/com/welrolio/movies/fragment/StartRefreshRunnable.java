package com.welrolio.movies.fragment;

final class StartRefreshRunnable implements Runnable {
	private GroupbuyFragment2 fragment;
	StartRefreshRunnable(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// When run, ends the pull list's refreshing state.
		fragment.pullListView.onRefreshComplete();
	}
}
