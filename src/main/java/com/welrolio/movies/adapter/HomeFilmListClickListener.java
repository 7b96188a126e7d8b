/*
 * Handles a buy tap in the home film list. A film whose schedule flag is "1" logs the
 * caller-chosen event name and opens its cinema list with filmId and filmName. Any other flag
 * switches MainActivity to tab 1 and calls initHomeWatcher.
 */
package com.welrolio.movies.adapter;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.MainActivity;
import com.welrolio.movies.activity.movie.CinemaListByFilmActivity;
import com.welrolio.movies.entity.movie.HomeFilm;
import com.welrolio.movies.utils.RecordUtils;

/**
 * 首页电影列表-购票点击，进入该影片的影院列表
 */
final class HomeFilmListClickListener implements View.OnClickListener {
    private HomeFilmListAdapter adapter;
    private HomeFilm item;
    private String eventName;

    HomeFilmListClickListener(HomeFilmListAdapter adapter, HomeFilm item, String eventName) {
        this.adapter = adapter;
        this.item = item;
        this.eventName = eventName;
    }

    @Override
    public final void onClick(View v) {
        // A null flag fails the constant-first equals and takes the no-schedule branch. Both casts
        // require adapter.context to be a MainActivity.
        if (!"1".equals(item.getHave_schedule())) { // 无排期
            ((MainActivity) adapter.context).onTabSelected(1);
            ((MainActivity) adapter.context).initHomeWatcher();
        } else {
            // The event id comes from the constructor, so one class serves several entry points.
            RecordUtils.onEvent(adapter.context, eventName);
            Intent intent = new Intent(adapter.context, CinemaListByFilmActivity.class);
            intent.putExtra("filmId", item.getFilmId());
            intent.putExtra("filmName", item.getFilmName());
            adapter.context.startActivity(intent);
        }
    }
}
