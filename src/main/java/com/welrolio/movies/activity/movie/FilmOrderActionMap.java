/*
 * Table indexed by AppApi.Action ordinal where only the film-order-detail action maps to 1; every
 * other ordinal stays 0, and so does that one if the constant is missing at run time.
 */
package com.welrolio.movies.activity.movie;

import com.welrolio.movies.core.AppApi;

// Maps AppApi.Action values to switch case indexes
final class FilmOrderActionMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_FILM_ORDER_DETAIL_JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e)
        {
        }
    }
}
