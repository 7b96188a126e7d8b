/*
 * Gson TypeToken whose getType() yields PayPayWays for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.PayPayWays;

@SuppressWarnings("serial")
final class PayWaysType extends TypeToken<PayPayWays> {}
