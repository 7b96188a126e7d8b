/*
 * Gson TypeToken subclass whose captured type is CityByLocation.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.CityByLocation;

final class CityByLocationTypeToken extends TypeToken<CityByLocation> {}
