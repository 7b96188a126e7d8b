package com.welrolio.movies.fragment;

/**
 * These values tell loads apart by what triggered them.
 */
enum RefreshType {
	PULL_TO_REFRESH,// 列表下拉刷新
	LOAD_MORE,// 列表上拉加载更多

	FILTER_REFRESH,// 条件筛选
    INIT_REFRESH,// 初始化加载
    HAND_LOCATION,// 手动定位

	SORT_LOCATION,
    LATLON_LOCATION
}
