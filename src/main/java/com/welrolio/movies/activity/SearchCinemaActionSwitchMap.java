/*
 * Ordinal table for AppApi.Action that sets only SEARCH_CINEMA_JSON, to 1; all other slots stay 0,
 * as does this one if the lookup throws NoSuchFieldError.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

//搜索影院相关命令切换表
final class SearchCinemaActionSwitchMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.SEARCH_CINEMA_JSON.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
