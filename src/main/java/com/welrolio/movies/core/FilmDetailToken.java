/*
 * Gson type token describing FilmDetail for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.FilmDetail;

final class FilmDetailToken extends
    TypeToken<FilmDetail>
{
}
