/*
 * Lookup table indexed by AppApi.Action ordinal: LOCATION_CITY_JSON maps to 1,
 * USER_ADDRESS_ADD_NEAR_JSON to 2, and every other action stays 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

final class LocationActionSwitchMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action =
            new int[AppApi.Action.values().length];

    static
    {
        // A NoSuchFieldError here leaves only this slot at 0 instead of failing class
        // initialization.
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.LOCATION_CITY_JSON.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.USER_ADDRESS_ADD_NEAR_JSON.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
