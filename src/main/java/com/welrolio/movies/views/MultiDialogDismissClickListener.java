/*
 * Click handler that dismisses the WelrolioMultiDialogRound it was built with, whichever view was
 * clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class MultiDialogDismissClickListener implements View.OnClickListener {
    private WelrolioMultiDialogRound dialog;
    
    MultiDialogDismissClickListener(WelrolioMultiDialogRound dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
