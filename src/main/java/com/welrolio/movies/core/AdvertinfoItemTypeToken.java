/*
 * Gson TypeToken subclass whose captured type is AdvertinfoItem.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.AdvertinfoItem;

final class AdvertinfoItemTypeToken extends TypeToken<AdvertinfoItem> {}
