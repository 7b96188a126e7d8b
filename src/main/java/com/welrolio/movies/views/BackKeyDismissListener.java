/*
 * Dialog key listener that consumes the first press of the back key, so back does not reach the
 * dialog. Repeats of a held back key and all other keys pass through.
 */
package com.welrolio.movies.views;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }

            default:
                return false;
        }
    }
}
