/*
 * Handles taps in the cinema type list. When the fragment accepts the position, it selects that
 * category with the row id as the first id, an empty second id and the adapter's label.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class CinemaSelectItemClickListener implements OnItemClickListener {

    private CinemaListByFilmFragment fragment;

    CinemaSelectItemClickListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 影院分类选择
     * 
     * @param position
     *            分类位置
     * @param id
     *            分类id
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // checkCinemaTypeItem can reject a tap, and in that case nothing is selected.
        if (CinemaListByFilmFragment.checkCinemaTypeItem(fragment, position)) {
            CinemaListByFilmFragment.selectCinemaCategory(fragment, "" + id, "", fragment.cinemaTypeAdapter.getLabel(position));    
        }
    }

}
