/*
 * List modes; in BUSINESS mode the map button sends the business adapter's shops.
 */
package com.welrolio.movies.fragment;

enum ShopListMode {
	COMMON,
	BUSINESS,
	LOTTERY,
	MOVIE
}
