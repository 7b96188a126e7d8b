/*
 * Gson TypeToken subclass; its getType() returns the PayStatus type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.PayStatus;

final class PayStatusTypeToken extends TypeToken<PayStatus> {}
