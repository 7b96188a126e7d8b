/*
 * Gson TypeToken whose getType() yields SuggestWords for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.SuggestWords;

@SuppressWarnings("serial")
final class SuggestWordsType extends TypeToken<SuggestWords> {}
