package com.melnodex.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.melnodex.widget.CustomListView;

/**
 * 里面是CustomListView的下拉刷新列表。
 */
public class PullToRefreshCustomListView extends PullToRefreshListView {

	public PullToRefreshCustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new CustomListView(context, null);
	}
}
