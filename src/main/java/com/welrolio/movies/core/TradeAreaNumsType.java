/*
 * Gson TypeToken whose getType() yields TradeAreaNums for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.TradeAreaNums;

@SuppressWarnings("serial")
final class TradeAreaNumsType extends TypeToken<TradeAreaNums> {}
