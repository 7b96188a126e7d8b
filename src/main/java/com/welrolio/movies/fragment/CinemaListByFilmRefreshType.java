/*
 * Trigger passed to the fragment's refresh; the listeners here use all but LATLON_LOCATION.
 */
package com.welrolio.movies.fragment;

// 上拉加载，初始化加载，下拉刷新，手动定位，定位城市
enum CinemaListByFilmRefreshType {
    LOAD_MORE, INIT_REFRESH, PULL_TO_REFRESH, HAND_LOCATION, LATLON_LOCATION;
}
