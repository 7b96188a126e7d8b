/*
 * Confirm button of the fragment's warning dialog: after logging the event it calls switchStyle on
 * the fragment, and only then dismisses the dialog.
 */
package com.welrolio.movies.fragment;

import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

final class HomeConfirmChangeListener implements View.OnClickListener {
    private HomeFragment fragment;

    HomeConfirmChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RecordUtils.onEvent(fragment.getActivity(),
                "M_Home_Detail_Sure_Change");

        fragment.switchStyle();

        fragment.warningDialog.dismiss();
    }

}
