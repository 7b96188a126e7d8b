/*
 * Gson TypeToken whose getType() yields QuickLoginCheckCode for response deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.QuickLoginCheckCode;

@SuppressWarnings("serial")
final class QuickLoginCheckCodeType extends TypeToken<QuickLoginCheckCode> {}
