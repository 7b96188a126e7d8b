/*
 * Each time the cover flow selects a film, it logs the film-switch event and asks the fragment to
 * post its auto scroll. Losing the selection does nothing.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.utils.RecordUtils;

final class HomeFilmSelectListener implements AdapterView.OnItemSelectedListener {
    private HomeFragment fragment;

    HomeFilmSelectListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        RecordUtils.onEvent(fragment.getActivity(),
                "M_Home_Detail_Switch_Film");

        fragment.postAutoScroll();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
