/*
 * When a popup closes, unchecks the fragment's districtToggle and clears cinemaTypeButton's
 * selected state.
 */
package com.welrolio.movies.fragment;

import android.widget.PopupWindow.OnDismissListener;

final class CinemaStylePopupDismissListener implements OnDismissListener {

    private CinemaListByFilmFragment fragment;

    CinemaStylePopupDismissListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.districtToggle.setChecked(false);
        fragment.cinemaTypeButton.setSelected(false);
    }
}
