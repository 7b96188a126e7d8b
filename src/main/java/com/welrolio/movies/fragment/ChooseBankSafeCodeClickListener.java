/*
 * Click handler for a dialog button. It dismisses the given dialog first, then starts
 * SafeCodeSetActivity from the fragment's activity, using the fragment to launch it. It keeps both
 * references for as long as the listener lives.
 */
package com.welrolio.movies.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.welrolio.movies.activity.SafeCodeSetActivity;

final class ChooseBankSafeCodeClickListener implements OnClickListener {

    private ChooseBankFragment fragment;

    private Dialog dialog;

    ChooseBankSafeCodeClickListener(ChooseBankFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(fragment.activity, SafeCodeSetActivity.class);
        fragment.startActivity(intent);
    }

}
