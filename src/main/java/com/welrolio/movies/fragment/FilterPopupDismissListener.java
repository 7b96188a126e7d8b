/*
 * When a popup closes, unchecks the fragment's cinemaTypeToggle and clears districtButton's
 * selected state.
 */
package com.welrolio.movies.fragment;

import android.widget.PopupWindow.OnDismissListener;

final class FilterPopupDismissListener implements OnDismissListener {

    private CinemaListByFilmFragment fragment;

    FilterPopupDismissListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.cinemaTypeToggle.setChecked(false);
        fragment.districtButton.setSelected(false);
    }
}
