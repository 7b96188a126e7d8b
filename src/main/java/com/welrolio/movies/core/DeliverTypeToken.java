/*
 * Gson TypeToken subclass whose captured type is Deliver.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.Deliver;

final class DeliverTypeToken extends TypeToken<Deliver> {}
