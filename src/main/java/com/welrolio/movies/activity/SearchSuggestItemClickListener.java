/*
 * Tapping a suggestion row records an event and searches with the Suggest item's name through
 * saveAndSearch.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.Suggest;

//联想词单元格点击监听器
final class SearchSuggestItemClickListener implements AdapterView.OnItemClickListener
{
    private SearchActivity activity;

    SearchSuggestItemClickListener(SearchActivity activity) {this.activity = activity;}

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id)
    {
        RecordUtils.onEvent(activity, "M_Search_Reverie");
        // The row item is cast to Suggest, so the adapter must supply Suggest objects.
        Suggest suggest = (Suggest) adapter.getItemAtPosition(position);
        activity.saveAndSearch(suggest.getName());
    }
}
