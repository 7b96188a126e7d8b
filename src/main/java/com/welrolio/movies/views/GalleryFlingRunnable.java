/*
 * Animates a Gallery's horizontal fling or smooth scroll with a Scroller, one frame per post to
 * the gallery's message queue. fling and smoothScrollBy start the scroller and post this runnable.
 * Each run advances the scroller, turns the change in x into a distance for trackMotionScroll, and
 * reposts until the scroller is done or the gallery sets shouldStopFling, then snaps with
 * scrollIntoSlots. stop and forceFinish end the animation without snapping.
 */
package com.welrolio.movies.views;

import android.widget.Scroller;

final class GalleryFlingRunnable implements Runnable {
    private Gallery gallery;
    final Scroller scroller;
    /**
     * Scroller x seen on the previous frame. Each frame scrolls by its difference from the new x.
     */
    private int lastFlingX;

    public GalleryFlingRunnable(Gallery gallery) {
        this.gallery = gallery;
        this.scroller = new Scroller(this.gallery.getContext());
    }

    static void forceFinish(GalleryFlingRunnable flingRunnable) {
        flingRunnable.finishFling(false);
    }

    private void finishFling(boolean fromFling) {
        this.scroller.forceFinished(true);

        if (fromFling) {
        	this.gallery.scrollIntoSlots();
        }
    }

    private void removeFlingCallbacks() {
    	this.gallery.removeCallbacks(this);
    }

    public final void stop() {
    	this.gallery.removeCallbacks(this);
        this.finishFling(false);
    }

    public final void fling(int velocityX) {
        if (velocityX != 0) {
            removeFlingCallbacks();

            // A negative velocity starts at Integer.MAX_VALUE so x can fall while staying inside
            // the scroller's 0..MAX range. A positive velocity starts at 0.
            lastFlingX = (velocityX < 0) ? Integer.MAX_VALUE : 0;
            scroller.fling(lastFlingX, 0, velocityX, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            gallery.post(this);
        }
    }

    public final void smoothScrollBy(int offset) {
        if (offset != 0) {
            removeFlingCallbacks();
            lastFlingX = 0;
            // Scrolls x from 0 to -offset, so the deltas, 0 minus x, add up to offset. For
            // example, an offset of 120 moves the gallery 120 pixels in total.
            scroller.startScroll(0, 0, -offset, 0, gallery.animationDuration);
            gallery.post(this);
        }
    }

    @Override
    public final void run() {
        // With no items there is nothing to scroll, so the runnable stops and snaps at once.
        if (this.gallery.itemCount == 0) {
            finishFling(true);
        } else {
        	Gallery.prepareLayout(gallery);
            Scroller scroller = this.scroller;
            boolean more = scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int delta = this.lastFlingX - x;
            if (delta > 0) {
                gallery.downTouchPosition = gallery.isRtl ? gallery.firstPosition + gallery.getChildCount() - 1 : gallery.firstPosition;
                // Caps one frame's move at the inner width minus one. A width of 480 with 10
                // pixels of padding on each side allows at most 459.
                delta = Math.min(gallery.getWidth() - gallery.getPaddingLeft() - gallery.getPaddingRight() - 1, delta);
            } else {
                gallery.downTouchPosition = gallery.isRtl ? gallery.firstPosition : gallery.firstPosition + gallery.getChildCount() - 1;
                int offsetToLast = gallery.getWidth() - gallery.getPaddingRight() - gallery.getPaddingLeft() - 1;
                delta = Math.max(-offsetToLast, delta);
            }
            gallery.trackMotionScroll(delta);
            // The last frame's delta is applied before stopping, so the gallery reaches the
            // scroller's final x.
            if (more && !gallery.shouldStopFling) {
                lastFlingX = x;
                gallery.post(this);
            } else {
                finishFling(true);
            }
        }
    }
}
