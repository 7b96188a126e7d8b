/*
 * Maps AppApi.Action values to case numbers by ordinal, so that EPURES_MY_JSON gives 1,
 * ORDER_ORDERLIST_JSON gives 2, NETWORK_FAILED gives 3, and every other action stays 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

final class EpuresOrderActionSwitchMap {
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static {
        // Each constant has its own try, so a NoSuchFieldError for one leaves only that slot at 0
        // and the others are still set.
        try {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.EPURES_MY_JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.ORDER_ORDERLIST_JSON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.NETWORK_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
