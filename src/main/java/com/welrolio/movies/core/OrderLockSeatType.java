/*
 * Gson TypeToken whose getType() yields OrderLockSeat for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.OrderLockSeat;

@SuppressWarnings("serial")
final class OrderLockSeatType extends TypeToken<OrderLockSeat> {}
