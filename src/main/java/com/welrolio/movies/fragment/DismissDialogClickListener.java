/*
 * Click handler that only dismisses the dialog it was built with; unlike
 * ChooseBankSafeCodeClickListener, it opens nothing afterwards.
 */
package com.welrolio.movies.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DismissDialogClickListener implements OnClickListener {

    private Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
