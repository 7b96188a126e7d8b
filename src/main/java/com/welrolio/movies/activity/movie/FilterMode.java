/*
 * CinemaAreaClickListener tests only for DISTRICT and treats every other value as subway.
 */
package com.welrolio.movies.activity.movie;

/**
 * 影院列表只能以区域或地铁的方式显示，两者是互斥的，因此用枚举常量定义影院列表的显示方式
 */

enum FilterMode {
    DISTRICT, // 区域
    AREA,
    SUBWAY, // 地铁
    STATION
}
