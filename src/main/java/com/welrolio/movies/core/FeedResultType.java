/*
 * Gson TypeToken whose getType() yields FeedResult for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.FeedResult;

@SuppressWarnings("serial")
final class FeedResultType extends TypeToken<FeedResult> {}
