/*
 * Builds a table, indexed by AppApi.Action ordinal, that turns the ticket-status, seats,
 * sold-seats, schedule and create-order actions into case numbers 1 to 5; every other action keeps
 * the default 0. The array is sized from values().length, so every ordinal is a valid index.
 */
package com.welrolio.movies.activity.movie;

import com.welrolio.movies.core.AppApi;

// Maps AppApi.Action values to switch case indexes
final class ChooseSeatActionMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        // Each entry sits in its own try, so an Action constant that is absent at run time throws
        // NoSuchFieldError for that slot alone and the remaining entries are still filled.
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_TICKET_STATUE_JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_CINEMAS_SEATS_JSON.ordinal()] = 2;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_CINEMAS_SALED_SEATS_JSON.ordinal()] = 3;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON.ordinal()] = 4;
        } catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.MOVIE_CREAE_ORDER_JSON.ordinal()] = 5;
        } catch (NoSuchFieldError e)
        {
        }
    }
}
