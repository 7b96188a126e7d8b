/*
 * Moves the city list to the section for a letter picked on the side slider, after clearing the
 * slider highlight.
 */
package com.welrolio.movies.views;

import com.melnodex.widget.searchView.SliderView;

import java.util.Map;

final class SliderLetterSelectListener implements SliderView.OnItemClickListener {
    private Map indexMap;
    
    SliderLetterSelectListener(Map indexMap) {
        this.indexMap = indexMap;
    }

    @Override
    public final void onLetterSelected(String letter) {
        CityListView.clearSliderHighlight();
            
        // "#" jumps to the first row.
        if (letter.equals("#")) {
            CityListView.getListView(null).setSelection(0);
        } else if (indexMap.get(letter) != null) {
            // Map values are shifted down by one row before selection, so a stored index of 5
            // selects row 6.
            CityListView.getListView(null).setSelection((Integer) indexMap.get(letter) + 1);
        }
    }
}
