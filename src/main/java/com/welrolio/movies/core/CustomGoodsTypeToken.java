/*
 * Gson TypeToken subclass whose captured type is CustomGoods.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.CustomGoods;

final class CustomGoodsTypeToken extends TypeToken<CustomGoods> {}
