/*
 * Posted task that makes a Gallery run its pending layout when the message queue reaches it.
 */
package com.welrolio.movies.views;

final class GalleryLayoutRunnable implements Runnable {
    private Gallery gallery;
    
    GalleryLayoutRunnable(Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        this.gallery.runPendingLayout();
    }
}
