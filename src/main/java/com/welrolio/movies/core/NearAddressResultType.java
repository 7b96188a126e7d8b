/*
 * Gson TypeToken whose getType() yields NearAddressResult for response deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.NearAddressResult;

@SuppressWarnings("serial")
final class NearAddressResultType extends TypeToken<NearAddressResult> {}
