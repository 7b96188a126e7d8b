/*
 * Assigns case numbers to AppApi.Action values by ordinal. GET_GOODS_DETAIL_JSON is 1,
 * GOODS_DETAIL_REFRESH_JSON 2, GOODS_DETAIL_CHECK_BUY_JSON 3 and GOODS_GET_ORDER_INFO_JSON 4, and
 * the remaining slots hold 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

final class TicketDetailActionSwitchMap
{

	// Maps each AppApi.Action to the case label used when switching on it
	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	/**
	 * Guarding each line separately means a missing constant leaves only its own slot at 0.
	 */
	static
	{
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_GOODS_DETAIL_JSON.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GOODS_DETAIL_REFRESH_JSON.ordinal()] = 2;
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

	TicketDetailActionSwitchMap()
	{
	}
}
