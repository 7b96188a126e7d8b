/*
 * Table indexed by AppApi.Action ordinal that gives case numbers 1 to 4 to the cinema detail,
 * number-and-price, comment and network-failed actions; all other ordinals stay 0.
 */
package com.welrolio.movies.activity.movie;

import com.welrolio.movies.core.AppApi;

// Maps AppApi.Action values to switch case indexes
final class CinemaDetailActionMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        // A NoSuchFieldError from a constant missing at run time is swallowed per entry, so only
        // that slot stays 0.
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.CINEMA_DETAIL_JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.CINEMA_DETAIL_CINEMANUMBERANDPRICE_JSON.ordinal()] = 2;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.CINEMA_DETAIL_CINEMACOMMENT_JSON.ordinal()] = 3;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.NETWORK_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e)
        {
        }
    }
}
