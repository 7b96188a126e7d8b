/*
 * Gson TypeToken whose getType() yields LotteryWinInfo for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.LotteryWinInfo;

@SuppressWarnings("serial")
final class LotteryWinInfoType extends TypeToken<LotteryWinInfo> {}
