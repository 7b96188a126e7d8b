package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.ShopGoods;

/**
 * Gson TypeToken subclass; its getType() returns the ShopGoods type.
 */
final class ShopGoodsTypeToken extends TypeToken<ShopGoods> {}
