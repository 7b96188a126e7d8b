/*
 * Gson type token describing FoodsGoodsList for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.FoodsGoodsList;

final class FoodsGoodsListToken extends
    TypeToken<FoodsGoodsList>
{
}
