/*
 * Gson TypeToken subclass whose captured type is BranchDetailList.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.BranchDetailList;

final class BranchDetailListTypeToken extends TypeToken<BranchDetailList> {}
