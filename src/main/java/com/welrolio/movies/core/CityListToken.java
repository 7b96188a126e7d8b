/*
 * Gson type token describing CityList for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.CityList;

final class CityListToken extends
    TypeToken<CityList>
{
}
