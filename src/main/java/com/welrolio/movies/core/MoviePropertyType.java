/*
 * Gson TypeToken whose getType() yields MovieProperty for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.MovieProperty;

@SuppressWarnings("serial")
final class MoviePropertyType extends TypeToken<MovieProperty> {}
