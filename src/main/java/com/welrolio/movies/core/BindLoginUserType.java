/*
 * Gson TypeToken whose getType() yields BindLoginUser for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.BindLoginUser;

@SuppressWarnings("serial")
final class BindLoginUserType extends TypeToken<BindLoginUser> {}
