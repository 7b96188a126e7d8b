package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.ShakeShareResult;

/**
 * Gson TypeToken subclass; its getType() returns the ShakeShareResult type.
 */
final class ShakeShareResultTypeToken extends TypeToken<ShakeShareResult> {}
