/*
 * One auto-scroll step for a Gallery: calls the static updateGallery on it, then its
 * selectionChanged.
 */
package com.welrolio.movies.views;

final class GalleryAutoScrollRunnable implements Runnable {
    private Gallery gallery;
    
    GalleryAutoScrollRunnable(Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        Gallery.updateGallery(gallery);
        this.gallery.selectionChanged();
    }
}
