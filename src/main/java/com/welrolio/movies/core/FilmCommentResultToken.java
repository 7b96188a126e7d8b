/*
 * Gson type token describing FilmCommenResult for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.FilmCommenResult;

final class FilmCommentResultToken extends
    TypeToken<FilmCommenResult>
{
}
