/*
 * Brings up the soft keyboard for the search box: it asks the InputMethodManager to show input for
 * searchEditText and, unless the back key was pressed, also forces a toggle.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.melnodex.utils.LogUtils;

// 让键盘弹出的Runnable
final class SearchShowKeyboardRunnable implements Runnable
{
    private SearchActivity activity;

    SearchShowKeyboardRunnable(SearchActivity activity) {this.activity = activity;}

    @Override
    public final void run()
    {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示输入法
        manager.showSoftInput(activity.searchEditText, InputMethodManager.SHOW_FORCED);

        // 未按返回键时，强制切换输入法显示
        if (!activity.backPressed)
        {
            LogUtils.logInfo("isBackPressed:" + activity.backPressed + "  isFinishing():" + activity.isFinishing());
            // Skipped once backPressed is set, so a back press made before this runs prevents the
            // forced toggle.
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
