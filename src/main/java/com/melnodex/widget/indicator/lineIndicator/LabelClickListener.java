package com.melnodex.widget.indicator.lineIndicator;

import android.view.View;

/**
 * 点击标题切换到对应的页
 */
final class LabelClickListener implements View.OnClickListener {

	private UnderlinePageIndicator indicator;
	private int page;

	LabelClickListener(UnderlinePageIndicator indicator, int page) {
		this.indicator = indicator;
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		indicator.selectPage(page);
	}
}
