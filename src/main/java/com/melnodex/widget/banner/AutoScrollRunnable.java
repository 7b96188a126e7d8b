/*
 * Loops while autoScrolling holds, asking the handler for one step per five untouched seconds.
 */
package com.melnodex.widget.banner;

final class AutoScrollRunnable implements Runnable {

	AutoScrollRunnable(AutoScrollGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		while (gallery.autoScrolling) {
			// scroll after five seconds without touch
			int count = 0;
			while (count < 5) {
				count++;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				if (gallery.touching) {
					count = 0;
				}
			}
			// The flag is checked only after this, so a stop still ends in one more step.
			gallery.scrollHandler.sendEmptyMessage(1);
		}
	}

	private AutoScrollGallery gallery;
}
