/*
 * Gson TypeToken subclass whose captured type is GoodsLottery.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.GoodsLottery;

final class GoodsLotteryTypeToken extends TypeToken<GoodsLottery> {}
