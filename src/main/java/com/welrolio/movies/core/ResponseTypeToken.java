/*
 * Gson TypeToken subclass; its getType() returns the Response type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.Response;

final class ResponseTypeToken extends TypeToken<Response> {}
