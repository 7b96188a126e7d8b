/*
 * Handles the ticket tap on a home cover-flow film. A schedule flag of "1" logs an event and opens
 * that film's cinema list with its id and name. Any other value moves MainActivity to tab 1 and
 * calls initHomeWatcher.
 */
package com.welrolio.movies.adapter;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.MainActivity;
import com.welrolio.movies.activity.movie.CinemaListByFilmActivity;
import com.welrolio.movies.entity.movie.HomeFilm;
import com.welrolio.movies.utils.RecordUtils;

/**
 * 首页电影封面-购票点击，进入该影片的影院列表
 */
final class HomeFilmTicketClickListener implements View.OnClickListener {
    private HomeFancyCoverFlowAdapter adapter;
    private HomeFilm item;

    HomeFilmTicketClickListener(HomeFancyCoverFlowAdapter adapter, HomeFilm item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // A null flag counts as no schedule here. adapter.context must be a MainActivity, or the
        // casts throw.
        if (!"1".equals(item.getHave_schedule())) { // 无排期
            ((MainActivity) adapter.context).onTabSelected(1);
            ((MainActivity) adapter.context).initHomeWatcher();
        } else {
            RecordUtils.onEvent(adapter.context, "M_Home_Detail_To_Ticket");
            Intent intent = new Intent(adapter.context, CinemaListByFilmActivity.class);
            intent.putExtra("filmId", item.getFilmId());
            intent.putExtra("filmName", item.getFilmName());
            adapter.context.startActivity(intent);
        }
    }
}
