/*
 * Gson TypeToken whose getType() yields QuickLoginUser for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.QuickLoginUser;

@SuppressWarnings("serial")
final class QuickLoginUserType extends TypeToken<QuickLoginUser> {}
