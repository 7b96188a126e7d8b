/*
 * Turns each AppApi.Action constant into a small case number that a switch can use. The static
 * block fills an array indexed by the constant's ordinal, and code in the same package reads that
 * array to pick a case for an action. Any ordinal not listed keeps 0, which matches no numbered
 * case.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

/**
 * AppApi.Action 的 switch 映射表
 * 
 *
 */
final class ActionSwitchMap {

	/**
	 * Sized from values().length so every ordinal has a slot; for example, the slot at
	 * NETWORK_FAILED's ordinal holds 9 once the block has run.
	 */
	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	static {
		// 枚举常量不存在时忽略
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_GOODS_DETAIL_JSON.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GOODS_SIMILAR_JSON.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GOODS_ADD_COLLECTION_JSON.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GOODS_CANCEL_COLLECTION_JSON.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GOODS_DETAIL_REFRESH_JSON.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GOODS_DETAIL_CHECK_BUY_JSON.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GOODS_GET_ORDER_INFO_JSON.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.LOTTERY_JSON.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.NETWORK_FAILED.ordinal()] = 9;
		} catch (NoSuchFieldError e) {
		}
	}

}
