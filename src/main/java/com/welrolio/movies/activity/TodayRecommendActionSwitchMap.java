package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

/**
 * Lookup table indexed by Action ordinal: 1 for today's recommendations, 2 for network failure,
 * and 0 for any other action.
 */
final class TodayRecommendActionSwitchMap
{

	// Maps each AppApi.Action to the case label used when switching on it
	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	static
	{
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.TODAY_RECOMMEDN_JSON.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.NETWORK_FAILED.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) { }
	}
}
