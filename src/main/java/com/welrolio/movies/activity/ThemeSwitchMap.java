/*
 * Maps AppApi.Action ordinals to switch case numbers: THEME_CONTENT_JSON becomes 1, NETWORK_FAILED
 * becomes 2, and every other action stays 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

/**
 * AppApi.Action 的 switch 映射表
 * 
 * 
 */
final class ThemeSwitchMap {

	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	static {
		// 枚举常量不存在时忽略
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.THEME_CONTENT_JSON.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.NETWORK_FAILED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}

}
