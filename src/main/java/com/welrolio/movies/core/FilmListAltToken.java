/*
 * Gson token keeping the Film element type of List<Film> past erasure.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.Film;

import java.util.List;

final class FilmListAltToken extends
    TypeToken<List<Film>>
{
}
