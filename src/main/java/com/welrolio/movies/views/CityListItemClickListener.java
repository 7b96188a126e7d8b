/*
 * Handles a tap on an adapter city item by calling CityListView's static onCityItemSelected and
 * then onAdapterCityClicked. Neither call receives the tapped position or item.
 */
package com.welrolio.movies.views;

import android.view.View;

final class CityListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    private CityListView cityList;
    
    CityListItemClickListener(CityListView cityList) {
        this.cityList = cityList;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        parent.getAdapter().getItem(position);
        CityListView.onCityItemSelected();
        
        CityListView.onAdapterCityClicked();
    }
}
