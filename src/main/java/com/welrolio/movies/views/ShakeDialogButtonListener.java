/*
 * Click handler that dismisses the WelrolioShakeDialogExt it holds, whichever view was clicked.
 */
package com.welrolio.movies.views;

import android.view.View;

final class ShakeDialogButtonListener implements View.OnClickListener {
    private WelrolioShakeDialogExt dialog;
    
    ShakeDialogButtonListener(WelrolioShakeDialogExt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
