/*
 * Click listener that dismisses the WelrolioMultiDialog it was built with, whichever view was
 * clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class WelrolioMultiDialogCancelListener implements View.OnClickListener {
  private WelrolioMultiDialog dialog;

  WelrolioMultiDialogCancelListener(WelrolioMultiDialog d) {
    dialog = d;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
