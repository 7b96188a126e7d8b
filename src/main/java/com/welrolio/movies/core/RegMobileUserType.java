/*
 * Gson TypeToken whose getType() yields RegMobileUser for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.RegMobileUser;

@SuppressWarnings("serial")
final class RegMobileUserType extends TypeToken<RegMobileUser> {}
