// Stand-in for the AMap search SDK's PoiItemDetail: the detail search is never started, so it holds nothing.
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
