/*
 * Clears the current user's search history: it records the click, deletes that user's stored
 * records through DBUtils, empties the in-memory list and hands it back to the adapter, then
 * removes the clear-history footer.
 */
package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.utils.DBUtils;
import com.welrolio.movies.utils.RecordUtils;

//搜索历史清除点击监听器
final class SearchClearHistoryListener implements View.OnClickListener
{
    private SearchActivity activity;

    SearchClearHistoryListener(SearchActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v)
    {
        RecordUtils.onEvent(activity, "M_Search_Clear_Record");
        // 清除表中当前用户所有的搜索历史记录
        DBUtils.deleteAllHistoryRecord(activity.mContext, activity.mSession.getUid());
        // 清空集合，并重新装配数据
        activity.historyList.clear();
        activity.historyAdapter.setHistory(activity.historyList);
        // 搜索历史清空后，删除清除历史按钮
        if (activity.historyListView.getFooterViewsCount() > 0)
        {
            if (activity.clearHistoryFooter != null)
            {
                activity.historyListView.removeFooterView(activity.clearHistoryFooter);
            }
        }
    }
}
