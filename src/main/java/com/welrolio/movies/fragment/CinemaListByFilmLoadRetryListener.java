/*
 * Retry handler for the fragment's progress view. A failed load and a failed load with no network
 * both restart the list with INIT_REFRESH.
 */
package com.welrolio.movies.fragment;

import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

final class CinemaListByFilmLoadRetryListener implements ProgressBarViewClickListener {

    private CinemaListByFilmFragment fragment;

    CinemaListByFilmLoadRetryListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadDataEmpty() {
    
    }

    @Override
    public final void loadFailure() {
        CinemaListByFilmFragment.refresh(fragment, CinemaListByFilmRefreshType.INIT_REFRESH);
    }

    @Override
    public final void loadFailureNoNet() {
        CinemaListByFilmFragment.refresh(fragment, CinemaListByFilmRefreshType.INIT_REFRESH);
    }   
}
