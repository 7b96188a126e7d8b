/*
 * Maps four AppApi.Action constants to case numbers 1 to 4 for the game list's switch, indexed by
 * ordinal. Every other action keeps 0 and matches no case.
 */
package com.welrolio.movies.fragment;

import com.welrolio.movies.core.AppApi;

// Ordinal lookup table for the switch over AppApi.Action
final class GameListSwitchMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        // Each entry has its own try, so a NoSuchFieldError for one constant skips only that slot
        // and the rest are still filled when the class loads.
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.CINEMA_GAME_ACTIVITY_INFO_JSON.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.HOME_GET_SUPERRECOMMEND_JSON.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.WELROLIO_ACTIVITIES_JSON.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.NETWORK_FAILED.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
