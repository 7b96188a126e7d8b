/*
 * Gson type token describing CinemaType for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.CinemaType;

final class CinemaTypeToken extends
    TypeToken<CinemaType>
{
}
