/*
 * Gson TypeToken subclass whose captured type is CinemaListSelector.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.updatedata.CinemaListSelector;

final class CinemaListSelectorTypeToken extends TypeToken<CinemaListSelector> {}
