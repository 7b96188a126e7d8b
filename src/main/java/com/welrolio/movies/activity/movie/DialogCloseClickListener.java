/*
 * Closes districtPopup on click; CinemaAreaClickListener closes the same popup after a row tap.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;

/**
 * 用于为对话框关闭按钮设置点击监听器，用于关闭显示了区域和地铁构成的筛选菜单的对话框
 */

final class DialogCloseClickListener implements View.OnClickListener {
	private CinemaListActivity activity;
	
	DialogCloseClickListener(CinemaListActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void onClick(View arg0) {
    	activity.districtPopup.dismiss();
    }
}
