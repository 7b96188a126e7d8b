/*
 * Handles a tap in the position city list by calling CityListView's static onCityItemSelected and
 * then onPositionCityClicked. The looked-up item is not passed on.
 */
package com.welrolio.movies.views;

import android.view.View;

final class CityListPositionClickListener implements android.widget.AdapterView.OnItemClickListener {
    private CityListView cityList;
    
    CityListPositionClickListener(CityListView cityList) {
        this.cityList = cityList;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        parent.getItemAtPosition(position);
        CityListView.onCityItemSelected();
        
        CityListView.onPositionCityClicked();
    }
}
