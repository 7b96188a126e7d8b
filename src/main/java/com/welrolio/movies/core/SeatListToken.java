/*
 * Gson token for List<SeatList>, the same type as SeatListAltToken.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.SeatList;

import java.util.List;

final class SeatListToken extends
    TypeToken<List<SeatList>>
{
}
