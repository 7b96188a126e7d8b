/*
 * Gson TypeToken subclass whose captured type is ChinaBankEntity.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.ChinaBankEntity;

final class ChinaBankEntityTypeToken extends TypeToken<ChinaBankEntity> {}
