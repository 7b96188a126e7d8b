/*
 * Gson TypeToken whose getType() yields HotWords for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.HotWords;

@SuppressWarnings("serial")
final class HotWordsType extends TypeToken<HotWords> {}
