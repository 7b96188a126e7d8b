package com.melnodex.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.melnodex.widget.CustomScrollView;

/**
 * 里面是CustomScrollView的下拉刷新控件，可监听滚动位置。
 */
public class PullToRefreshCustomScrollView extends PullToRefreshScrollView {

	public PullToRefreshCustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new CustomScrollView(context);
	}
}
