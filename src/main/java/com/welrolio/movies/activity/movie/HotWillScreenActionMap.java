/*
 * Table indexed by AppApi.Action ordinal mapping the hot-screen and will-screen film actions to
 * cases 1 and 2; all others stay 0.
 */
package com.welrolio.movies.activity.movie;

import com.welrolio.movies.core.AppApi;

// Maps AppApi.Action values to switch case indexes
final class HotWillScreenActionMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        // A missing constant's NoSuchFieldError is caught per entry, leaving just that slot 0.
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_HOT_SCREEN_FILM_JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_WILL_SCREEN_FILM_JSON.ordinal()] = 2;
        } catch (NoSuchFieldError e)
        {
        }
    }
}
