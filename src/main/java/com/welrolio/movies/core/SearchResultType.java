/*
 * Gson TypeToken whose getType() yields SearchResult for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.SearchResult;

@SuppressWarnings("serial")
final class SearchResultType extends TypeToken<SearchResult> {}
