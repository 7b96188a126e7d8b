/*
 * Gson TypeToken whose getType() yields PagingCinemaList for paged response deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.PagingCinemaList;

@SuppressWarnings("serial")
final class PagingCinemaListType extends TypeToken<PagingCinemaList> {}
