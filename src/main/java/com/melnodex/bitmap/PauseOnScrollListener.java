/*
 * Pauses one image loader's pending work while a list flings and resumes it on every other scroll
 * state, so queued downloads wait until scrolling slows.
 */
package com.melnodex.bitmap;

import android.widget.AbsListView;

import com.melnodex.utils.BitmapUtils;

/**
 * 列表快速滑动时暂停加载图片，停下后继续。
 */
public class PauseOnScrollListener implements AbsListView.OnScrollListener {

	private final BitmapUtils bitmapUtils;

	public PauseOnScrollListener(BitmapUtils bitmapUtils) {
		this.bitmapUtils = bitmapUtils;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only a fling pauses; touch scrolling and idle both resume and wake waiting tasks.
		if (scrollState == SCROLL_STATE_FLING) {
			bitmapUtils.pauseTasks();
		} else {
			bitmapUtils.resumeTasks();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}
