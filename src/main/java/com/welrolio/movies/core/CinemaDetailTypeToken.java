/*
 * Gson TypeToken subclass whose captured type is CinemaDetail.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.CinemaDetail;

final class CinemaDetailTypeToken extends TypeToken<CinemaDetail> {}
