/*
 * Opens MainActivity with the cinema of the current ticket status passed as the "cinemaId" extra.
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.MainActivity;

// get cinema
final class BuyResultOpenCinemaListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultOpenCinemaListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent  = new Intent(this.activity, MainActivity.class);
        // ticketStatus must be loaded before this click, since its cinema id is read here.
        intent.putExtra("cinemaId", this.activity.ticketStatus.getCinemaId());
        this.activity.startActivity(intent );
    }
}
