/*
 * Opens MoviePosterPagerActivity when a still is tapped, passing filmDetail's still list under
 * "urlList" and the tapped position under "selectedPosition". When filmDetail is absent, it shows
 * a message instead.
 */
package com.welrolio.movies.activity.movie;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.utils.RecordUtils;

/**
 * 用于为影片剧照条目设置点击事件，查看影片剧照的大视图
 */

final class StillItemClickListener implements AdapterView.OnItemClickListener {
    private MovieDetailActivity2 activity;

    StillItemClickListener(MovieDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        RecordUtils.onEvent(activity.mContext, "M_Film_Details_Still");
        // When filmDetail is null no screen opens, but the event above has already been logged.
        if (activity.filmDetail != null) {
            Intent i = new Intent(activity.mContext, com.welrolio.movies.activity.movie.MoviePosterPagerActivity.class);
            i.putExtra("urlList", activity.filmDetail.getStillList());
            // arg2 is the tapped position in the adapter view, so tapping the third still passes
            // 2.
            i.putExtra("selectedPosition", arg2);
            activity.startActivity(i);
        } else {
            ShowMessage.show(activity.mContext, "暂无海报大图");
        }
    }
}
