package com.welrolio.movies.views;

final class AutoScrollRunnable implements Runnable {
    private AutoScrollView scrollView;
    
    AutoScrollRunnable(AutoScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // Once running is false nothing is reposted, so the loop stops.
        if (scrollView.running) {
            // If the position did not move since the last step, pause, reset and restart from the
            // top.
            if (scrollView.lastScrollY == scrollView.getScrollY()) {
                try {
                    // This sleeps on the thread that runs the posted callback.
                    Thread.sleep(scrollView.pauseDuration);
                } catch (InterruptedException igonre) {
                    igonre.printStackTrace();
                }
                AutoScrollView.resetLoop(scrollView);
                scrollView.scrollTo(0, 0);
                scrollView.contentView.postDelayed(this, scrollView.pauseDuration);
            } else {
                scrollView.lastScrollY = scrollView.getScrollY();
                // Reschedules first, then advances the scroll by one pixel per scrollInterval.
                scrollView.contentView.postDelayed(this, scrollView.scrollInterval);
                scrollView.scrollOffset++;
                scrollView.scrollTo(0, scrollView.scrollOffset);
            }
        }
    }
}
