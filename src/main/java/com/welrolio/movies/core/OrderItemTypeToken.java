/*
 * Gson TypeToken subclass; its getType() returns the OrderItem type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.OrderItem;

final class OrderItemTypeToken extends TypeToken<OrderItem> {}
