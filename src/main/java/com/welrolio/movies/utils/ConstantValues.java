/*
 * Static lookup tables, filled once by the static initializer when the class loads and keyed by
 * ids held as strings. A lookup of an id that is not listed returns null, so callers that unbox
 * the result to int need a default for that case.
 */
package com.welrolio.movies.utils;

import com.welrolio.movies.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 常量: the tab MainActivity opens on return, the sort names, the category icons and the nearby
 * distances of the list filters.
 */
public class ConstantValues {

	/** Key in curJump of the tab MainActivity selects when it resumes. */
	public static final String CURJUMP = "cur_jump";

	/**
	 * Holds only static state, so a value put here stays until it is replaced or the process ends,
	 * and every screen sees the same map.
	 */
	public static final HashMap<String, Integer> curJump = new HashMap<String, Integer>();

	/** 排序id -> 排序名称 */
	public static final HashMap<String, Integer> MAP_SORT = new HashMap<String, Integer>();

	/** 分类id -> 分类图标 */
	public static final HashMap<String, Integer> MAP_ICON = new HashMap<String, Integer>();

	/** 附近的距离(米), by position in the nearby list */
	public static final List<String> NEARBY_ID = Arrays.asList("500", "1000", "2000", "5000");

	static {
		// Sort ids run from "1" to "7". Each maps to the string resource holding that sort's
		// display name, and an unlisted id gives null.
		MAP_SORT.put("1", R.string.sort_new);
		MAP_SORT.put("2", R.string.sort_popular);
		MAP_SORT.put("3", R.string.sort_low);
		MAP_SORT.put("4", R.string.sort_intel);
		MAP_SORT.put("5", R.string.sort_distance);
		MAP_SORT.put("6", R.string.sort_high);
		MAP_SORT.put("7", R.string.sort_score);

		// Category ids are sparse, not a range: "29" gives icon_home_movie_29, while "1" has no
		// entry and returns null.
		MAP_ICON.put("0", R.drawable.icon_home_all_0);
		MAP_ICON.put("2", R.drawable.icon_home_happy_2);
		MAP_ICON.put("3", R.drawable.icon_home_3);
		MAP_ICON.put("13", R.drawable.icon_home_13);
		MAP_ICON.put("14", R.drawable.icon_home_14);
		MAP_ICON.put("15", R.drawable.icon_home_15);
		MAP_ICON.put("16", R.drawable.icon_home_16);
		MAP_ICON.put("17", R.drawable.icon_home_17);
		MAP_ICON.put("18", R.drawable.icon_home_18);
		MAP_ICON.put("20", R.drawable.icon_home_20);
		MAP_ICON.put("29", R.drawable.icon_home_movie_29);
		MAP_ICON.put("31", R.drawable.icon_home_ktv_31);
		MAP_ICON.put("37", R.drawable.icon_home_37);
		MAP_ICON.put("42", R.drawable.icon_home_42);
		MAP_ICON.put("45", R.drawable.icon_home_45);
		MAP_ICON.put("46", R.drawable.icon_home_life_46);
		MAP_ICON.put("66", R.drawable.icon_home_66);
		MAP_ICON.put("83", R.drawable.icon_home_83);
		MAP_ICON.put("84", R.drawable.icon_home_84);
		MAP_ICON.put("88", R.drawable.icon_home_88);
		MAP_ICON.put("93", R.drawable.icon_home_93);
		MAP_ICON.put("99", R.drawable.icon_home_food_99);
		MAP_ICON.put("108", R.drawable.icon_home_108);
		MAP_ICON.put("173", R.drawable.icon_home_173);
		MAP_ICON.put("178", R.drawable.icon_home_178);
		MAP_ICON.put("189", R.drawable.icon_home_self_189);
		MAP_ICON.put("300", R.drawable.icon_home_hotel_300);
		MAP_ICON.put("400", R.drawable.icon_home_400);
		MAP_ICON.put("442", R.drawable.icon_home_442);
		MAP_ICON.put("447", R.drawable.icon_home_447);
		MAP_ICON.put("999", R.drawable.icon_home_999);
	}
}
