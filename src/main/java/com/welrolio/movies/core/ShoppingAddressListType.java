/*
 * Gson TypeToken capturing the generic type List<ShoppingAddress> for deserializing a JSON array.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.ShoppingAddress;

import java.util.List;

@SuppressWarnings("serial")
final class ShoppingAddressListType extends TypeToken<List<ShoppingAddress>> {}
