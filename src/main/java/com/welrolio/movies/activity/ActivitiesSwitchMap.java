package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

/**
 * AppApi.Action 的 switch 映射表
 * 
 *
 */
final class ActivitiesSwitchMap {

	/**
	 * Only WELROLIO_ACTIVITIES_JSON maps to case 1; every other ordinal stays 0.
	 */
	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	static {
		// 枚举常量不存在时忽略
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.WELROLIO_ACTIVITIES_JSON.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
	}

}
