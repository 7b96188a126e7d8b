/*
 * Table indexed by AppApi.Action ordinal in which only PUSH_SWITCH__JSON is set, to 1; every other
 * slot stays 0, as does this one if the lookup throws NoSuchFieldError.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

//推送开关网络请求命令的切换表
final class PushSwitchActionMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.PUSH_SWITCH__JSON.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
