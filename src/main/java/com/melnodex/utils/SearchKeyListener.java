/*
 * Dialog key listener that consumes the search key, logging it under tag "test", and leaves every
 * other key unhandled.
 */
package com.melnodex.utils;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

final class SearchKeyListener implements DialogInterface.OnKeyListener {

	@Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_SEARCH:
			Log.d("test", "search key was pressed");			
			// Returning true tells the dialog this key is handled.
			handled = true;
			break;
		default:
			break;
		}
		return handled;
	}
}
