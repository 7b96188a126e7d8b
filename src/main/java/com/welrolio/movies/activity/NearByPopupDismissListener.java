/*
 * When the popup is dismissed, it resets categoryText's right-hand drawable to list_sort_arrow;
 * the zeros clear the left, top and bottom drawables.
 */
package com.welrolio.movies.activity;

import android.widget.PopupWindow;

import com.welrolio.movies.R;

final class NearByPopupDismissListener implements PopupWindow.OnDismissListener {
    private NearByMapActivity activity;

    NearByPopupDismissListener(NearByMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.categoryText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.list_sort_arrow, 0);
    }
}
