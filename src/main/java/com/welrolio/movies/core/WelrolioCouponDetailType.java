package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.WelrolioCouponDetail;

/**
 * Gson type token; getType() yields WelrolioCouponDetail for deserialization.
 */
@SuppressWarnings("serial")
final class WelrolioCouponDetailType extends TypeToken<WelrolioCouponDetail> {}
