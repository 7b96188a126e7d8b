/*
 * Gson TypeToken whose getType() yields BannerResult for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.BannerResult;

@SuppressWarnings("serial")
final class BannerResultType extends TypeToken<BannerResult> {}
