/*
 * SearchView.setContentItems calls each handler with the header layout id whenever the list data
 * is replaced.
 */
package com.melnodex.widget.searchView;

/**
 * 为SearchView的列表建头部：每次设置列表数据时调用，resId为头部的布局。
 */
public interface ContentHeaderViewHandler {
	void initHeaderView(int resId);
}
