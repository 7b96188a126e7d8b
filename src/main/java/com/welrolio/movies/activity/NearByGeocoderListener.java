/*
 * Receives the geocoder result for NearByMapActivity, shows it in addressText, and sets
 * addressResolved.
 */
package com.welrolio.movies.activity;

import com.melnodex.widget.location.WelroLioGeocoderUtils;

final class NearByGeocoderListener extends WelroLioGeocoderUtils.SimpleWelroLioGeocoderListener {
    private NearByMapActivity activity;

    NearByGeocoderListener(NearByMapActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onResult(String result) {
        // Joining with "" turns a null result into the literal text 'null'.
        activity.addressText.setText("" + result);

        activity.addressResolved = true;
    }
}
