package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

/**
 * Lookup table indexed by Action ordinal: 1 for the code-list response, 2 for network failure, 0
 * for everything else.
 */
final class CodeListActionSwitchMap
{

	// Maps each AppApi.Action to the case label used when switching on it
	static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

	static
	{
		// A missing enum constant only leaves its slot at 0.
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_CODELIST_JSON.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) { }
		try
		{
			$SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.NETWORK_FAILED.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) { }
	}
}
