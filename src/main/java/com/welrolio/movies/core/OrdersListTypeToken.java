/*
 * Gson TypeToken subclass; its getType() returns the OrdersList type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.OrdersList;

final class OrdersListTypeToken extends TypeToken<OrdersList> {}
