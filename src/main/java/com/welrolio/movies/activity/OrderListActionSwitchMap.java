/*
 * Builds an ordinal-indexed table over AppApi.Action. ORDER_ORDERLIST_JSON maps to 1,
 * ORDER_CANCEL_ORDER_JSON to 2, MOVIE_GET_FILM_ORDER_DETAIL_JSON to 3 and NETWORK_FAILED to 4, and
 * the rest of the zero-filled array stays 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

final class OrderListActionSwitchMap
{

	// Maps each AppApi.Action to the case label used when switching on it
	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	/**
	 * The separate try blocks keep one missing constant from stopping the others. Its slot simply
	 * keeps the default 0.
	 */
	static
	{
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.ORDER_ORDERLIST_JSON.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.ORDER_CANCEL_ORDER_JSON.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_FILM_ORDER_DETAIL_JSON.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.NETWORK_FAILED.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) { }
	}
}
