/*
 * Gson TypeToken whose getType() yields FindPwdResponse for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.FindPwdResponse;

@SuppressWarnings("serial")
final class FindPwdResponseType extends TypeToken<FindPwdResponse> {}
