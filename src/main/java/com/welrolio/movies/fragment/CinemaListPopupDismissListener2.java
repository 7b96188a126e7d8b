package com.welrolio.movies.fragment;

import android.widget.PopupWindow.OnDismissListener;

/**
 * 区域Popup关闭
 */
final class CinemaListPopupDismissListener2 implements OnDismissListener {

    private CinemaListFragment fragment;

    CinemaListPopupDismissListener2(CinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Clears the district toggle's check and the category button highlight once the area popup
        // closes.
        fragment.districtToggle.setChecked(false);
        fragment.districtButton.setSelected(false);
    }

}
