/*
 * Click listener bound to one fixed tab index; each click calls selectTab on the stored tab view
 * with that index.
 */
package com.melnodex.widget.scrolltabview;

import android.view.View;

/**
 * 点击标签时选中它
 */
final class TabSelectListener implements View.OnClickListener {

	private ScrollableTabView tabView;
	private int index;

	TabSelectListener(ScrollableTabView tabView, int index) {
		this.tabView = tabView;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		tabView.selectTab(index);
	}
}
