/*
 * Maps AppApi.Action values to case numbers by ordinal, so that GET_LETTER_LIST_JSON gives 1,
 * DEL_LETTER_JSON gives 2, and all other actions stay 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

final class LetterActionSwitchMap {
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static {
        // A missing constant's NoSuchFieldError is swallowed, leaving its slot at 0.
        try {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_LETTER_LIST_JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.DEL_LETTER_JSON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
