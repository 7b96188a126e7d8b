/*
 * Gson type token describing TicketStatus for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.TicketStatus;

final class TicketStatusToken extends
    TypeToken<TicketStatus>
{
}
