/*
 * Binds one keyword to a view and forwards that keyword to the SearchHotwordsHelper's listener
 * when the view is clicked.
 */
package com.welrolio.movies.activity;

import android.view.View;

//自定义TextView点击监听器，主要为了实现点击事件的回调
final class HotwordsTextClickListener implements View.OnClickListener
{
    private SearchHotwordsHelper helper;
    private String keyword;

    public HotwordsTextClickListener(SearchHotwordsHelper helper, String text)
    {
        this.helper = helper;
        this.keyword = text;
    }

    @Override
    public final void onClick(View v)
    {
        // The listener is read at click time, so one set after construction still works; with none
        // set the click does nothing.
        if (helper.listener != null)
        {
            helper.listener.onTextViewClick(v, keyword);
        }
    }
}
