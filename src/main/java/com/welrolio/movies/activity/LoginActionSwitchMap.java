/*
 * Maps each AppApi.Action constant to a small case number for a switch on the login screen.
 * Entries are indexed by the constant's ordinal, so actions not listed keep the value 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

/* package */final class LoginActionSwitchMap {

	/**
	 * The array is sized from values().length, so every ordinal is a valid index.
	 */
	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	static {
		// Each entry has its own NoSuchFieldError catch, so a constant missing at runtime leaves
		// only its own slot at 0 while the remaining entries are still filled.
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.USER_LOGIN_JSON.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.USER_QUICK_LOGIN_GET_CHECKCODE_JSON.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.USER_QUICK_LOGIN_JSON.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.USER_UNION_LOGIN_JSON.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.USER_BIND_LOGIN_JSON.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
	}
}
