/*
 * Maps AppApi.Action ordinals to case numbers for registration requests:
 * REGISTER_MOBILE_CHECK_JSON is 1, REGISTER_GET_CHECKCODE_JSON 2, REGISTER_CHECKCODE_JSON 3,
 * REGISTER_MOBILE_JSON 4; any other action reads 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

//注册页Action命令切换表
final class RegisterActionSwitchMap
{
    /**
     * Sized from values().length, so every ordinal is a valid index.
     */
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        // Each assignment has its own try, so a missing constant leaves just its slot at 0 and the
        // rest are still set.
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.REGISTER_MOBILE_CHECK_JSON.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.REGISTER_GET_CHECKCODE_JSON.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.REGISTER_CHECKCODE_JSON.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.REGISTER_MOBILE_JSON.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
