/*
 * Gson token keeping the Cinema element type of List<Cinema> past erasure.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.Cinema;

import java.util.List;

final class CinemaListSecondToken extends
    TypeToken<List<Cinema>>
{
}
