/*
 * Gson TypeToken subclass whose captured type is FilmCommenResult.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.FilmCommenResult;

final class FilmCommenResultTypeToken extends TypeToken<FilmCommenResult> {}
