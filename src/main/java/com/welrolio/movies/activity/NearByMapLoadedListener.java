/*
 * When the map finishes loading, it starts the nearby cinema load, posts message 1 to
 * refreshHandler after 500 ms, and animates the camera to the center marker at zoom 15 with no
 * tilt or bearing.
 */
package com.welrolio.movies.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;

final class NearByMapLoadedListener implements AMap.OnMapLoadedListener {
    private NearByMapActivity activity;

    NearByMapLoadedListener(NearByMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded() {
        activity.loadNearbyCinemas();
        // The 500 ms delay gives the cinema markers time to be added before the handler fits the
        // camera to them.
        activity.refreshHandler.sendEmptyMessageDelayed(1, 500);
        activity.aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(activity.centerMarker.getPosition(), 15, 0, 0)));
    }
}
