/*
 * Gson TypeToken whose getType() yields CheckBuy for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.CheckBuy;

@SuppressWarnings("serial")
final class CheckBuyType extends TypeToken<CheckBuy> {}
