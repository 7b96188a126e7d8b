/*
 * Closes buyTypePopupWidget on click; the brand and type listeners also dismiss this popup after
 * they handle a row tap.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;

/**
 * 用于为消费类型选择对话框设置点击事件，关闭对话框
 */

final class PopupCloseClickListener implements View.OnClickListener {
    private CinemaListActivity activity;

    PopupCloseClickListener(CinemaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.buyTypePopupWidget.dismiss();
    }
}
