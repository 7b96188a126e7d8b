/*
 * Table indexed by AppApi.Action ordinal mapping the seats, sold-seats and create-order actions to
 * cases 1, 2 and 3; other ordinals stay 0.
 */
package com.welrolio.movies.activity.movie;

import com.welrolio.movies.core.AppApi;

// Maps AppApi.Action values to switch case indexes
final class SeatOrderActionMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        // Each slot has its own try, so a constant missing at run time only leaves its slot 0
        // instead of failing the whole table.
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_CINEMAS_SEATS_JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_CINEMAS_SALED_SEATS_JSON.ordinal()] = 2;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_CREAE_ORDER_JSON.ordinal()] = 3;
        } catch (NoSuchFieldError e)
        {
        }
    }
}
