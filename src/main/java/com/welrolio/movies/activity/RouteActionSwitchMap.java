/*
 * Maps AppApi.Action ordinals to case numbers for the route screen's switch: LOTTERY_WIN_JSON
 * gives 1, NETWORK_FAILED gives 2, and every other action stays 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

/* package */final class RouteActionSwitchMap {

	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	static {
		// A constant missing at runtime throws NoSuchFieldError, and only its own slot is left at
		// 0.
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.LOTTERY_WIN_JSON.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.NETWORK_FAILED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
