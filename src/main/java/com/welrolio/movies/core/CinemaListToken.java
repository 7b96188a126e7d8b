/*
 * Gson token for List<Cinema>, the same type as CinemaListSecondToken.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.Cinema;

import java.util.List;

final class CinemaListToken extends
    TypeToken<List<Cinema>>
{
}
