/*
 * Gson TypeToken whose getType() yields CacheInfo for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.CacheInfo;

@SuppressWarnings("serial")
final class CacheInfoType extends TypeToken<CacheInfo> {}
