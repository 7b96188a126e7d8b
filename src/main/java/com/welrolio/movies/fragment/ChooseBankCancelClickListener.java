/*
 * Click listener bound to the one dialog passed at construction; that dialog must be non-null,
 * since the click dismisses it unchecked.
 */
package com.welrolio.movies.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog and nothing else.
 */
final class ChooseBankCancelClickListener implements View.OnClickListener {
    private Dialog dialog;

    ChooseBankCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
