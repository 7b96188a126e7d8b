/*
 * Gson token keeping the String element type of List<String> past erasure.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListToken extends
    TypeToken<List<String>>
{
}
