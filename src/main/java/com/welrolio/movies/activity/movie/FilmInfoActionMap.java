/*
 * Table indexed by AppApi.Action ordinal mapping the film number-and-price, detail and comments
 * actions to cases 1, 2 and 3; any other action reads 0.
 */
package com.welrolio.movies.activity.movie;

import com.welrolio.movies.core.AppApi;

// Maps AppApi.Action values to switch case indexes
final class FilmInfoActionMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        // Each slot is set in its own try, so a NoSuchFieldError for a missing constant leaves
        // only that slot at 0.
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_FILM_NUM_AND_PRICE_JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_FILM_DETAIL_JSON.ordinal()] = 2;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_FILM_COMMENTS_JSON.ordinal()] = 3;
        } catch (NoSuchFieldError e)
        {
        }
    }
}
