/*
 * Gson TypeToken capturing the generic type List<NormalGoods> for deserializing a JSON array.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.List;

@SuppressWarnings("serial")
final class NormalGoodsListType extends TypeToken<List<NormalGoods>> {}
