/*
 * Gson TypeToken subclass; its getType() returns the PushShopInfoNew type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.PushShopInfoNew;

final class PushShopInfoNewTypeToken extends TypeToken<PushShopInfoNew> {}
