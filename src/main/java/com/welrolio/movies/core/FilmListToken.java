/*
 * Gson token for List<Film>, the same type as FilmListAltToken.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.Film;

import java.util.List;

final class FilmListToken extends
    TypeToken<List<Film>>
{
}
