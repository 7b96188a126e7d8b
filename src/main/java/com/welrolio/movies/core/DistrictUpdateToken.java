/*
 * Gson type token describing DistrictUpdate for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.DistrictUpdate;

final class DistrictUpdateToken extends
    TypeToken<DistrictUpdate>
{
}
