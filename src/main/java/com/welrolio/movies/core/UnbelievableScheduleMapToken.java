/*
 * Gson type token describing UnbelievableScheduleMap for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.UnbelievableScheduleMap;

final class UnbelievableScheduleMapToken extends
    TypeToken<UnbelievableScheduleMap>
{
}
