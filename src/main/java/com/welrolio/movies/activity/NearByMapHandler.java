/*
 * Handles message 1, posted with a delay once the map loads. When cameraChanging is set and
 * markers exist, it fits the camera to all marker positions with 50 px padding and shows the view
 * pager. It then stores the center marker's coordinates as the selectedLat and selectedLng
 * strings.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;

final class NearByMapHandler extends Handler {
    private NearByMapActivity activity;

    NearByMapHandler(NearByMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:

                // If the flag is off or there are no markers, the message does nothing, and
                // selectedLat and selectedLng keep their old values.
                if (activity.cameraChanging && activity.markers != null && activity.markers.size() > 0) {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (Marker marker : activity.markers) {
                        // Null markers and markers without a position are skipped, so only real
                        // points enter the bounds.
                        if (marker != null && marker.getPosition() != null)
                            builder.include(marker.getPosition());
                    }

                    // Any exception from fitting the camera is printed; the view pager then keeps
                    // its visibility, but the coordinates below are still stored.
                    try {
                        activity.aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));

                        activity.viewPager.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // String.valueOf stores the coordinate as text, so 39.9 becomes "39.9".
                    activity.selectedLat = String.valueOf(activity.centerMarker.getPosition().latitude);
                    activity.selectedLng = String.valueOf(activity.centerMarker.getPosition().longitude);

                }

                break;
        }
    }
}
