/*
 * Gson TypeToken subclass whose captured type is AlipayMiniEntity.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.AlipayMiniEntity;

final class AlipayMiniEntityTypeToken extends TypeToken<AlipayMiniEntity> {}
