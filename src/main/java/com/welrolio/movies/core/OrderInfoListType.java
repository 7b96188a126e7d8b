/*
 * Gson TypeToken capturing ArrayList<OrderInfo>, so Gson builds a concrete ArrayList.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.OrderInfo;

import java.util.ArrayList;

@SuppressWarnings("serial")
final class OrderInfoListType extends TypeToken<ArrayList<OrderInfo>> {}
