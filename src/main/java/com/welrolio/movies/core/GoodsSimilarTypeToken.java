/*
 * Gson TypeToken subclass whose captured type is GoodsSimilar.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.GoodsSimilar;

final class GoodsSimilarTypeToken extends TypeToken<GoodsSimilar> {}
