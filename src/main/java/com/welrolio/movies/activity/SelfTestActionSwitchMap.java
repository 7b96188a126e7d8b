/*
 * Sets up an AppApi.Action lookup indexed by ordinal. SELF_TEST_CODES_JSON gets 1,
 * TRADE_REFUND_REFUND_CHECK_JSON 2, TRADE_REFUND_REFUND_INFO_JSON 3, CODE_CONFIRM_JSON 4 and
 * GET_CODE_DETAIL_JSON 5, and all other actions read 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

final class SelfTestActionSwitchMap
{

	// Maps each AppApi.Action to the case label used when switching on it
	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	/**
	 * Every entry is guarded on its own. When one constant is missing, the catch leaves 0 in that
	 * slot and the next entry is still tried.
	 */
	static
	{
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.SELF_TEST_CODES_JSON.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.TRADE_REFUND_REFUND_CHECK_JSON.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.TRADE_REFUND_REFUND_INFO_JSON.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.CODE_CONFIRM_JSON.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_CODE_DETAIL_JSON.ordinal()] = 5;
		}
		catch (NoSuchFieldError e) { }
	}
}
