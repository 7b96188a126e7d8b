/*
 * Gson TypeToken subclass whose captured type is CouponList.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.CouponList;

final class CouponListTypeToken extends TypeToken<CouponList> {}
