package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.NormalsGoodsList;

/**
 * Gson TypeToken subclass; its getType() returns the NormalsGoodsList type.
 */
final class ShopAroundGoodsTypeToken extends TypeToken<NormalsGoodsList> {}
