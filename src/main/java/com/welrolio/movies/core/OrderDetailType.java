/*
 * Gson TypeToken whose getType() yields OrderDetail for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.OrderDetail;

@SuppressWarnings("serial")
final class OrderDetailType extends TypeToken<OrderDetail> {}
