/*
 * Gson TypeToken whose getType() yields Banner for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.Banner;

@SuppressWarnings("serial")
final class BannerType extends TypeToken<Banner> {}
