/*
 * Gson TypeToken subclass; its getType() returns the Payways type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.Payways;

final class PaywaysTypeToken extends TypeToken<Payways> {}
