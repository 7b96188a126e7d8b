/*
 * Click handler that dismisses the WelrolioNoticeDialogExt it was built with, whichever view was
 * clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class NoticeDialogDismissClickListener implements View.OnClickListener {
    private WelrolioNoticeDialogExt dialog;
    
    NoticeDialogDismissClickListener(WelrolioNoticeDialogExt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
