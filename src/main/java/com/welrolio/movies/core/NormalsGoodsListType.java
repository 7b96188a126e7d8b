/*
 * Gson TypeToken whose getType() yields NormalsGoodsList for whole-object deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.NormalsGoodsList;

@SuppressWarnings("serial")
final class NormalsGoodsListType extends TypeToken<NormalsGoodsList> {}
