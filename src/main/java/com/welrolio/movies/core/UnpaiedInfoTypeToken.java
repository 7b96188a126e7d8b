package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.UnpaiedInfo;

/**
 * Gson TypeToken subclass; its getType() returns the UnpaiedInfo type.
 */
final class UnpaiedInfoTypeToken extends TypeToken<UnpaiedInfo> {}
