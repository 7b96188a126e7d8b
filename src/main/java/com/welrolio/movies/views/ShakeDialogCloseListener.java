/*
 * Click handler that dismisses the WelrolioShakeDialogExt it was built with, regardless of which
 * view was clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class ShakeDialogCloseListener implements View.OnClickListener {
    private WelrolioShakeDialogExt dialog;
    
    ShakeDialogCloseListener(WelrolioShakeDialogExt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
