/*
 * Scrolls an AutoScrollView down by one pixel per tick while its running flag is set, reposting
 * itself on the content view. If a tick finds the scroll position unchanged since the last one,
 * the end is taken as reached. It then waits one pause, calls resetLoop, jumps back to the top and
 * waits another pause before scrolling resumes.
 */
package com.welrolio.movies.views;

final class AutoScrollRunnable implements Runnable {
    private AutoScrollView scrollView;
    /**
     * True while the first pause at the end is pending, so the next unchanged tick performs the
     * reset.
     */
    private boolean resetPending;
    
    AutoScrollRunnable(AutoScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        if (scrollView.running) {
            if (scrollView.lastScrollY == scrollView.getScrollY()) {
                if (!resetPending) {
                    // Waits for the pause by reposting instead of blocking the posting thread.
                    resetPending = true;
                    scrollView.contentView.postDelayed(this, scrollView.pauseDuration);
                    return;
                }
                resetPending = false;
                AutoScrollView.resetLoop(scrollView);
                scrollView.scrollTo(0, 0);
                scrollView.contentView.postDelayed(this, scrollView.pauseDuration);
            } else {
                resetPending = false;
                scrollView.lastScrollY = scrollView.getScrollY();
                scrollView.contentView.postDelayed(this, scrollView.scrollInterval);
                scrollView.scrollOffset++;
                scrollView.scrollTo(0, scrollView.scrollOffset);
            }
        }
    }
}
