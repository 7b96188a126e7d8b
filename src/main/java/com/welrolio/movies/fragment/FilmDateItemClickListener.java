/*
 * Date list tap handler that passes the tapped IdName item to the fragment's selectDate.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.welrolio.movies.adapter.FilmDateAdapter.IdName;

final class FilmDateItemClickListener implements OnItemClickListener {

    private CinemaListByFilmFragment fragment;

    FilmDateItemClickListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 选择影厅日期
     * @param position
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // getItemAtPosition reads from the list's adapter, so that adapter must hold IdName items
        // or the cast throws ClassCastException.
        CinemaListByFilmFragment.selectDate(fragment, (IdName) parent.getItemAtPosition(position));
    }
}
