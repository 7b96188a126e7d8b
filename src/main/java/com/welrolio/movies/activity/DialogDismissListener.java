/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
