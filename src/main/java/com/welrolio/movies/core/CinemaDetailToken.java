/*
 * Gson type token describing CinemaDetail for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.CinemaDetail;

final class CinemaDetailToken extends
    TypeToken<CinemaDetail>
{
}
