/*
 * Gson type token describing CateUpdate for deserializing JSON responses.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.CateUpdate;

final class CateUpdateToken extends
    TypeToken<CateUpdate>
{
}
