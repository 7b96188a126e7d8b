/*
 * Gson TypeToken whose getType() yields UnionLoginUser for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.UnionLoginUser;

@SuppressWarnings("serial")
final class UnionLoginUserType extends TypeToken<UnionLoginUser> {}
