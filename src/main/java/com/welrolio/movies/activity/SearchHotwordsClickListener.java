/*
 * Receives hot-word clicks from SearchHotwordsHelper's callback, records an event and passes the
 * clicked keyword to the activity's saveAndSearch.
 */
package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

// 自定义的热词单击监听器
final class SearchHotwordsClickListener implements SearchHotwordsHelper.onTextViewClickListener
{
    private SearchActivity activity;

    SearchHotwordsClickListener(SearchActivity activity) {this.activity = activity;}

    @Override
    public final void onTextViewClick(View v, String keyword)
    {
        RecordUtils.onEvent(activity, "search_hotwords_click");
        activity.saveAndSearch(keyword);
    }
}
