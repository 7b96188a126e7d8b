/*
 * Gson TypeToken subclass; its getType() returns the SearchCinema type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.SearchCinema;

final class SearchCinemaTypeToken extends TypeToken<SearchCinema> {}
