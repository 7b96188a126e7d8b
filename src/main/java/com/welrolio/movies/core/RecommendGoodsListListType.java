/*
 * Gson TypeToken capturing the generic type List<RecommendGoodsList> for deserializing a JSON
 * array.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.RecommendGoodsList;

import java.util.List;

@SuppressWarnings("serial")
final class RecommendGoodsListListType extends TypeToken<List<RecommendGoodsList>> {}
