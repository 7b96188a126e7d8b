/*
 * Ordinal table for AppApi.Action in which GET_HOT_WORDS_JSON maps to 1 and GET_SUGGEST_WORDS_JSON
 * to 2; every other action stays 0.
 */
package com.welrolio.movies.activity;

import com.welrolio.movies.core.AppApi;

//搜索页相关请求命令切换表
final class SearchActionSwitchMap
{
    static final int[] $SwitchMap$com$welrolio$movies$core$AppApi$Action = new int[AppApi.Action.values().length];

    static
    {
        // A NoSuchFieldError leaves only this one slot at 0.
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_HOT_WORDS_JSON.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$welrolio$movies$core$AppApi$Action[AppApi.Action.GET_SUGGEST_WORDS_JSON.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
