package com.melnodex.widget.scrolltabview;

/**
 * ScrollableTabView选中某个标签时的监听
 */
public interface onRefreshListener {
	/**
	 * @param tabName 选中标签的标题
	 */
	void onTabSelect(String tabName);
}
