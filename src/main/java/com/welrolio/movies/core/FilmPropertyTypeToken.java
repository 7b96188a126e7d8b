/*
 * Gson TypeToken subclass whose captured type is FilmProperty.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.FilmProperty;

final class FilmPropertyTypeToken extends TypeToken<FilmProperty> {}
