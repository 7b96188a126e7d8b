/*
 * Gson TypeToken subclass; its getType() returns the PayWap type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.PayWap;

final class PayWapOtherTypeToken extends TypeToken<PayWap> {}
