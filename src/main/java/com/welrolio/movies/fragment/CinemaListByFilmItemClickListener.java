/*
 * Opens the schedule screen for the tapped cinema row. It sends the row's Cinema, the date
 * toggle's label as selectedDate, the film id and the filmName argument, the same extras the
 * recent-cinema click sends.
 */
package com.welrolio.movies.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.welrolio.movies.activity.movie.CinemaSchedulingActivity;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.utils.RecordUtils;

final class CinemaListByFilmItemClickListener implements OnItemClickListener {

    private CinemaListByFilmFragment fragment;

    CinemaListByFilmItemClickListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        parent.getAdapter().getItem(position);
        RecordUtils.onEvent(fragment.activity, "M_Select_Cinema_Sure");
        // The cast assumes the list adapter holds Cinema items; any other item type throws
        // ClassCastException here.
        Cinema cinema = (Cinema) parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.activity,
                CinemaSchedulingActivity.class);
        intent.putExtra("selectedDate", fragment.dateToggle.getText()
                .toString());
        intent.putExtra("cinema", cinema);
        intent.putExtra("filmId", fragment.filmId);
        // This needs the fragment to have arguments, as getArguments() returns null otherwise.
        intent.putExtra("filmName", fragment.getArguments().getString("filmName"));
        fragment.startActivity(intent);
    }

}
