/*
 * Records an analytics event and then opens CinemaDetailActivity2 for the cinema in the activity's
 * ticket status, passing its id as "cinemaId".
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

final class BuyResultOtherMovieListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultOtherMovieListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        RecordUtils.onEvent(this.activity, "M_Pay_Result_Reservation_Other_Movie");
        Intent i = new Intent(this.activity, CinemaDetailActivity2.class);
        // Reads ticketStatus at click time, so it must be non-null by then.
        i.putExtra("cinemaId", this.activity.ticketStatus.getCinemaId());
        this.activity.startActivity(i);
    }
}
