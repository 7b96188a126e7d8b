/*
 * Gson TypeToken subclass; its getType() returns the UserCountEntity type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.UserCountEntity;

final class UserCountEntityTypeToken extends TypeToken<UserCountEntity> {}
