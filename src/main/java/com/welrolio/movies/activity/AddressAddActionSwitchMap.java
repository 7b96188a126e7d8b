/*
 * Maps AppApi.Action values to case numbers by ordinal, so that USER_ADDRESS_ADD_NEAR_JSON gives
 * 1, LOCATION_ADDGRESS gives 2, and every other action stays 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

final class AddressAddActionSwitchMap {
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static {
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot
        // stays 0, so the class still loads.
        try {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.USER_ADDRESS_ADD_NEAR_JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.LOCATION_ADDGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
