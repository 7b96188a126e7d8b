/*
 * Gson type token describing NormalsGoodsList for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.NormalsGoodsList;

final class NormalsGoodsListToken extends
    TypeToken<NormalsGoodsList>
{
}
