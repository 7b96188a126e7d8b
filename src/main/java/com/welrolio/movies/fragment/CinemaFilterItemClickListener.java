/*
 * Item click handler for the cinema brand filter list. It calls selectCinemaCategory with an empty
 * first id, the tapped row's id as text and that row's label from brandAdapter.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class CinemaFilterItemClickListener implements OnItemClickListener {

    private CinemaListByFilmFragment fragment;

    CinemaFilterItemClickListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The row id goes in the second id slot with the first left empty, which is the reverse of
        // CinemaSelectItemClickListener.
        CinemaListByFilmFragment.selectCinemaCategory(fragment, "", "" + id, fragment.brandAdapter.getLabel(position));
    }

}
