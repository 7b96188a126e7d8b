/*
 * On click, logs the M_Pay_Result_Reservation_Other_Cinema event and opens
 * CinemaListByFilmActivity with the film id and film name taken from the activity's ticketStatus.
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

/**
 * 用于为购买结果页的‘查看其他影院’按钮设置点击事件，查看上映该影片的其他影院
 */

final class OtherCinemaClickListener implements View.OnClickListener {
    private BuyResultActivity activity;

    OtherCinemaClickListener(BuyResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecordUtils.onEvent(activity, "M_Pay_Result_Reservation_Other_Cinema");
        Intent intent = new Intent(activity, CinemaListByFilmActivity.class);
        // The extras are keyed "filmId" and "filmName", and the started screen must read these
        // same keys.
        intent.putExtra("filmId", activity.ticketStatus.getFilmId());
        intent.putExtra("filmName", activity.ticketStatus.getFilmName());
        activity.startActivity(intent);
    }
}
