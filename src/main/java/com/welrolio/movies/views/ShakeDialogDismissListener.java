/*
 * Click handler that dismisses its WelrolioShakeDialogExt whenever the view it is attached to is
 * clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class ShakeDialogDismissListener implements View.OnClickListener {
    private WelrolioShakeDialogExt dialog;
    
    ShakeDialogDismissListener(WelrolioShakeDialogExt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
