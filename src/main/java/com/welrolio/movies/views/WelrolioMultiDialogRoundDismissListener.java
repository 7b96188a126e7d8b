/*
 * Click listener bound to one WelrolioMultiDialogRound. Any click it receives dismisses that
 * dialog, whatever the clicked view.
 */
package com.welrolio.movies.views;

import android.view.View;

final class WelrolioMultiDialogRoundDismissListener implements View.OnClickListener {
  private WelrolioMultiDialogRound dialog;

  WelrolioMultiDialogRoundDismissListener(WelrolioMultiDialogRound d) {
    dialog = d;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
