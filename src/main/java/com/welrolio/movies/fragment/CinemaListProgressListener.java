/*
 * Reacts to the cinema list's progress view. Both failure callbacks, with or without network, ask
 * CinemaListFragment to load again as an initial refresh, while an empty result does nothing.
 */
package com.welrolio.movies.fragment;

import com.welrolio.movies.views.ProgressBarView;

final class CinemaListProgressListener implements ProgressBarView.ProgressBarViewClickListener {
	private CinemaListFragment fragment;

	CinemaListProgressListener(CinemaListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void loadDataEmpty() {
	}

	@Override
	public final void loadFailure() {
		CinemaListFragment.requestLoad(this.fragment, CinemaListRefreshType.INIT_REFRESH);
	}

	@Override
	public final void loadFailureNoNet() {
		CinemaListFragment.requestLoad(this.fragment, CinemaListRefreshType.INIT_REFRESH);
	}
}
