/*
 * After each global layout pass, passes the current scroll offset of the pull-to-refresh view,
 * which must be a CustomScrollView, to the activity's onScrolled, so that method also runs when
 * layout changes without a scroll.
 */
package com.welrolio.movies.activity;

import android.view.ViewTreeObserver;

import com.melnodex.widget.CustomScrollView;

/**
 * 滚动视图布局加载完成后监听器
 * 
 *
 */
final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private GoodsDetailActivity activity;

	/**
	 * 构造函数，传入GoodsDetailActivity实例
	 * 
	 * @param activity
	 */
	ScrollLayoutListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGlobalLayout() {
		activity.onScrolled(((CustomScrollView) activity.pullToRefreshScrollView.getRefreshableView()).getScrollY());
	}

}
