/*
 * Captures plain Object, so Gson yields generic maps, lists or primitives.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;

final class BuyOtherGoodsEntityTypeToken extends TypeToken<Object> {}
