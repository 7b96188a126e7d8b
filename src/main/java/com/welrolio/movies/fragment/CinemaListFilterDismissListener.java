/*
 * When a popup closes, unchecks CinemaListFragment's sort toggle and clears its sort button's
 * selected state.
 */
package com.welrolio.movies.fragment;

import android.widget.PopupWindow.OnDismissListener;

final class CinemaListFilterDismissListener implements OnDismissListener {

    private CinemaListFragment fragment;

    CinemaListFilterDismissListener(CinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.sortToggle.setChecked(false);
        fragment.sortButton.setSelected(false);
    }
}
