/*
 * Gson type token describing FilmCinema for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.FilmCinema;

final class FilmCinemaToken extends
    TypeToken<FilmCinema>
{
}
