/*
 * Starts seat selection again for a schedule attached to the clicked view, rebuilding a minimal
 * film and cinema from the current ticket status.
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.entity.movie.Schedule;

final class BuyResultRebookListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultRebookListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // The clicked view's tag must hold a Schedule; any other tag type throws
        // ClassCastException.
        Schedule schedule = (Schedule)v.getTag();
        Intent intent = new Intent();
        this.activity.putExtra("schedule", schedule);
        // Only the name is copied into the new Film, and only id and name into the Cinema.
        Film film = new Film();
        film.setFilmName(this.activity.ticketStatus.getFilmName());
        this.activity.putExtra("selectedFilm", film);
        Cinema cinema = new Cinema();
        cinema.setCinemaId(this.activity.ticketStatus.getCinemaId());
        cinema.setCinemaName(this.activity.ticketStatus.getCinemaName());
        this.activity.putExtra("cinema", cinema);
        intent.setClass(this.activity, ChooseSeatActivity.class);
        // The intent carries only activity.extras under "params"; the values above went through
        // the activity's putExtra.
        intent.putExtra("params", this.activity.extras);
        this.activity.startActivity(intent);
    }
}
