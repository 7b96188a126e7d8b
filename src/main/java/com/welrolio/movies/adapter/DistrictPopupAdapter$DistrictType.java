package com.welrolio.movies.adapter;

/**
 * Selects which list DistrictPopupAdapter shows: the districts or the subway lines.
 */
public enum DistrictPopupAdapter$DistrictType {
    TRADE_AREA,//商圈
    SUBWAY;//地铁
}
