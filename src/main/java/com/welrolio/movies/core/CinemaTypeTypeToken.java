/*
 * Gson TypeToken subclass whose captured type is CinemaType.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.CinemaType;

final class CinemaTypeTypeToken extends TypeToken<CinemaType> {}
