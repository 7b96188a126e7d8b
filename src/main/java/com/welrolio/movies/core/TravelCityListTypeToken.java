package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.TravelCityList;

/**
 * Gson TypeToken subclass; its getType() returns the TravelCityList type.
 */
final class TravelCityListTypeToken extends TypeToken<TravelCityList> {}
