/*
 * Gson TypeToken subclass; its getType() returns the SelfTestCodes type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.SelfTestCodes;

final class SelfTestCodesTypeToken extends TypeToken<SelfTestCodes> {}
