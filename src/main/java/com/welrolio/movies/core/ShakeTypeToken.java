package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.Shake;

/**
 * Gson TypeToken subclass; its getType() returns the Shake type.
 */
final class ShakeTypeToken extends TypeToken<Shake> {}
