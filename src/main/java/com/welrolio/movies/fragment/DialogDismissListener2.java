package com.welrolio.movies.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog and nothing else.
 */
final class DialogDismissListener2 implements View.OnClickListener {
    private Dialog dialog;

    DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
