/*
 * When a popup closes, unchecks the fragment's date toggle and clears the date button's selected
 * state, so neither looks active.
 */
package com.welrolio.movies.fragment;

import android.widget.PopupWindow.OnDismissListener;

final class DatePopupDismissListener implements OnDismissListener {

    private CinemaListByFilmFragment fragment;

    DatePopupDismissListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.dateToggle.setChecked(false);
        fragment.dateButton.setSelected(false);
    }
}
