/*
 * Fills a lookup array indexed by AppApi.Action ordinal. It gives ORDER_DETAILS_JSON,
 * ORDER_CANCEL_ORDER_JSON, GOODS_DETAIL_CHECK_BUY_JSON and GOODS_GET_ORDER_INFO_JSON the numbers 1
 * to 4 in that order, and every other action stays 0. The array is sized from values().length, so
 * each ordinal has a slot.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

final class OrderDetailActionSwitchMap
{

	// Maps each AppApi.Action to the case label used when switching on it
	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	/**
	 * Each assignment has its own try. A NoSuchFieldError for one constant leaves that slot at 0,
	 * and the remaining assignments still run.
	 */
	static
	{
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.ORDER_DETAILS_JSON.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.ORDER_CANCEL_ORDER_JSON.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GOODS_DETAIL_CHECK_BUY_JSON.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GOODS_GET_ORDER_INFO_JSON.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) { }
	}
}
