/*
 * Gson TypeToken subclass whose captured type is GoodsDetailRefresh.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.GoodsDetailRefresh;

final class GoodsDetailRefreshTypeToken extends TypeToken<GoodsDetailRefresh> {}
