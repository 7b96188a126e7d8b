/*
 * Retries the fragment's initial load with INIT_REFRESH when the progress view reports a failure,
 * with or without network; an empty-data report triggers nothing.
 */
package com.welrolio.movies.fragment;

import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

final class ProgressBarClickListener implements ProgressBarViewClickListener {
	private GroupbuyFragment2 fragment;
	ProgressBarClickListener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void loadDataEmpty() { }
	
	@Override
	public final void loadFailure() {
		GroupbuyFragment2.performLoadData(fragment, RefreshType.INIT_REFRESH);
	}
	
	@Override
	public final void loadFailureNoNet() {
		GroupbuyFragment2.performLoadData(fragment, RefreshType.INIT_REFRESH);
	}
}
