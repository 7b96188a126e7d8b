/*
 * Gson type token describing ScheduleMap for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.ScheduleMap;

final class ScheduleMapToken extends
    TypeToken<ScheduleMap>
{
}
