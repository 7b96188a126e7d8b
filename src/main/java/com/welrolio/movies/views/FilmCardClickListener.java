/*
 * Opens MovieDetailActivity2 for the film shown in a CustomFilmView, passing the film's id as the
 * filmId extra. A view with no film set ignores the click.
 */
package com.welrolio.movies.views;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.movie.MovieDetailActivity2;
import com.welrolio.movies.utils.RecordUtils;

final class FilmCardClickListener implements View.OnClickListener {
    private CustomFilmView filmView;
    
    FilmCardClickListener(CustomFilmView filmView) {
        this.filmView = filmView;
    }

    @Override
    public final void onClick(View view) {
        if (filmView.film != null) {
            // Both events are recorded on every click that goes on to open the detail screen,
            // before the activity starts.
            RecordUtils.onEvent(filmView.getContext(), "list_select_movie");
            RecordUtils.onEvent(filmView.getContext(), "movieChannel_film");

            Intent intent = new Intent(filmView.getContext(), MovieDetailActivity2.class);
            intent.putExtra("filmId", filmView.film.getFilmId());
            filmView.getContext().startActivity(intent);
        }
    }
}
