/*
 * Performs each auto-scroll step on the thread that built the gallery, where this handler was
 * created.
 */
package com.melnodex.widget.banner;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

final class AutoScrollHandler extends Handler {

	AutoScrollHandler(AutoScrollGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// At the last position it steps back instead of past the end.
			if (gallery.getSelectedItemPosition() >= gallery.getCount() - 1) {
				gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			} else {
				gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
			break;
	
		}
	}

	private AutoScrollGallery gallery;
}
