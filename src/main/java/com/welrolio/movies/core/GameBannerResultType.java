/*
 * Gson TypeToken whose getType() yields GameBannerResult for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.GameBannerResult;

@SuppressWarnings("serial")
final class GameBannerResultType extends TypeToken<GameBannerResult> {}
