/*
 * When run, it sends an empty message with what 1 to the fragment's handler, so the work happens
 * on that handler.
 */
package com.welrolio.movies.fragment;

final class HomeDelayedRefreshRunnable implements Runnable {
    private HomeFragment fragment;

    HomeDelayedRefreshRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.handler.sendEmptyMessage(1);
    }
}
