/*
 * Gson token keeping the SeatList element type of List<SeatList> past erasure.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.SeatList;

import java.util.List;

final class SeatListAltToken extends
    TypeToken<List<SeatList>>
{
}
