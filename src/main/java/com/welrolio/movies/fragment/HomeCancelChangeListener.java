/*
 * Handles the cancel button of the fragment's warning dialog: it logs the cancel event and
 * dismisses the dialog without calling switchStyle.
 */
package com.welrolio.movies.fragment;

import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

final class HomeCancelChangeListener implements View.OnClickListener {
    private HomeFragment fragment;

    HomeCancelChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RecordUtils.onEvent(fragment.getActivity(),
                "M_Home_Detail_Cancel_Change");

        fragment.warningDialog.dismiss();
    }
}
