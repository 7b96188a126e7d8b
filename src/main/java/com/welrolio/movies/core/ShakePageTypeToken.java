package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.ShakePage;

/**
 * Gson TypeToken subclass; its getType() returns the ShakePage type.
 */
final class ShakePageTypeToken extends TypeToken<ShakePage> {}
