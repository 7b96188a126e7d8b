/*
 * Accepts the located city from the city-mismatch dialog: it logs the event, makes the session's
 * location city its current city, closes the dialog, shows the session's city name and reloads the
 * city data.
 */
package com.welrolio.movies.fragment;

import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

final class HomeCitySwitchListener implements View.OnClickListener {
    private HomeFragment fragment;

    HomeCitySwitchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RecordUtils.onEvent(fragment.getActivity(), "home_city_switch");

        fragment.session.setCurrentCity(fragment.session.getLocationCity());
        fragment.session.setCityName(fragment.session.getCityName());
        fragment.session.setCityCode(fragment.session.getCityCode());
        fragment.session.setCityArea(fragment.session.getCityArea());
        fragment.cityMismatchDialog.dismiss();

        // The label is refreshed only after the session has been updated, and the data reload
        // comes last.
        fragment.cityText.setText(fragment.session.getCityName());
        fragment.reloadCityData();
    }

}
