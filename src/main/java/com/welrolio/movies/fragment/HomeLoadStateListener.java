/*
 * Retry handler for the fragment's progress view. The empty, failure and no-network states all
 * take the same path and call the fragment's reloadCityData.
 */
package com.welrolio.movies.fragment;

import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

final class HomeLoadStateListener implements ProgressBarViewClickListener {
    private HomeFragment fragment;

    HomeLoadStateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadDataEmpty() {
        fragment.reloadCityData();
    }

    @Override
    public final void loadFailure() {
        fragment.reloadCityData();
    }

    @Override
    public final void loadFailureNoNet() {
        fragment.reloadCityData();
    }

}
