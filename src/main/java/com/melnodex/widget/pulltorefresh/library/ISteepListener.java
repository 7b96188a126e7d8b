package com.melnodex.widget.pulltorefresh.library;

/**
 * 交给PullToRefreshListView.setSteepListener的监听器，没有方法。
 */
public interface ISteepListener {
}
