/*
 * Gson TypeToken whose getType() also yields User for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.User;

@SuppressWarnings("serial")
final class UserProfileType extends TypeToken<User> {}
