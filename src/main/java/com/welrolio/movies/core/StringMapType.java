/*
 * Gson TypeToken capturing Map<String, String> for flat JSON objects.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

@SuppressWarnings("serial")
final class StringMapType extends TypeToken<Map<String, String>> {}
