/*
 * Opens CinemaDetailActivity2 for a tapped cinema in the search results, after recording an event.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.utils.RecordUtils;

// 搜索结果影院单元格点击监听器
final class SearchResultCinemaClickListener implements AdapterView.OnItemClickListener
{
    private SearchResultActivity activity;

    SearchResultCinemaClickListener(SearchResultActivity activity) {this.activity = activity;}

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id)
    {
        RecordUtils.onEvent(activity.mContext, "M_Search_Result_Null");

        // The item comes from the list's adapter and is cast to Cinema, so that adapter must hold
        // Cinema items.
        Cinema cinema = (Cinema) adapter.getAdapter().getItem(position);
        Intent intent = new Intent(activity.mContext, CinemaDetailActivity2.class);
        // Passed under the key "cinema"; the detail screen must read that same key.
        intent.putExtra("cinema", cinema);
        activity.startActivity(intent);
    }
}
