/*
 * Clicking a history row records an event, then searches again with that row's item, turned into a
 * String by toString, through saveAndSearch.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.utils.RecordUtils;

//搜索历史单元格点击监听器
final class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener
{
    private SearchActivity activity;

    SearchHistoryItemClickListener(SearchActivity activity) {this.activity = activity;}

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id)
    {
        RecordUtils.onEvent(activity, "M_Search_Search_History");
        activity.saveAndSearch(adapter.getItemAtPosition(position).toString());
    }
}
