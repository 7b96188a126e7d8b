/*
 * Gson TypeToken subclass whose captured type is GoodsDetail.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.GoodsDetail;

final class GoodsDetailTypeToken extends TypeToken<GoodsDetail> {}
