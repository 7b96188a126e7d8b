/*
 * Gson TypeToken whose getType() yields LotteryTicketListResult for deserialization.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.LotteryTicketListResult;

@SuppressWarnings("serial")
final class LotteryTicketListType extends TypeToken<LotteryTicketListResult> {}
