/*
 * Page listener for the poster pager that reacts only to page selection, passing the new page
 * index to showPageIndicator; the scroll state and scroll offset callbacks do nothing.
 */
package com.welrolio.movies.activity.movie;

import android.support.v4.view.ViewPager;

final class MoviePosterPageListener implements ViewPager.OnPageChangeListener {
    private MoviePosterPagerActivity activity;

    MoviePosterPageListener(MoviePosterPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.showPageIndicator(position);
    }
}
