package com.welrolio.movies.fragment;

import android.widget.PopupWindow.OnDismissListener;

/**
 * 区域Popup关闭
 */
final class CinemaListDistrictDismissListener implements OnDismissListener {

    private CinemaListFragment fragment;

    CinemaListDistrictDismissListener(CinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Clears the district toggle's check and the district button highlight once the area popup
        // closes.
        fragment.districtToggle.setChecked(false);
        fragment.districtButton.setSelected(false);
    }

}
