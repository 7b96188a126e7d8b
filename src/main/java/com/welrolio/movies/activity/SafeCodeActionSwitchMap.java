/*
 * Ordinal table for AppApi.Action in which SET_PCCODE_JSON maps to 1 and SEND_CODE_USER_JSON to 2;
 * all other actions stay 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

//安全码相关请求命令切换表
final class SafeCodeActionSwitchMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        // A NoSuchFieldError leaves only this one slot at 0.
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.SET_PCCODE_JSON.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.SEND_CODE_USER_JSON.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
