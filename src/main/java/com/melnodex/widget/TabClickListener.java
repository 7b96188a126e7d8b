/*
 * Click listener for one tab of MyMovieTabWidget; it first calls selectTab with its index and then
 * tells the widget's listener, if one is set.
 */
package com.melnodex.widget;

import android.content.Context;
import android.view.View;

/**
 * 底部菜单某一项的点击：选中该项并通知OnTabSelectedListener。
 */
final class TabClickListener implements View.OnClickListener {

	private MyMovieTabWidget widget;
	private int index;

	TabClickListener(MyMovieTabWidget widget, Context context, int index) {
		this.widget = widget;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// The tab is selected before the listener is told, so the listener sees the new selection.
		widget.selectTab(index);
		if (widget.listener != null) {
			widget.listener.onTabSelected(index);
		}
	}
}
