/*
 * Zooms a SeatMapView on pinch. It notifies the view's scaleEventListener, multiplies scale by the
 * gesture's factor, clamps it to 1..5, moves any negative pan offset an eighth of the way back
 * toward 0 and redraws.
 */
package com.welrolio.movies.views;

import android.view.ScaleGestureDetector;

final class SeatMapScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private SeatMapView mapView;
    
    private SeatMapScaleListener(SeatMapView mapView){
        this.mapView = mapView;
    }

    /**
     * The byte argument only selects this constructor, and its value is not read.
     */
    SeatMapScaleListener(SeatMapView mapView, byte unused) {
        this(mapView);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (mapView.scaleEventListener != null) {
            mapView.scaleEventListener.onEventNotifaction();
        }
        mapView.scale *= detector.getScaleFactor();
        mapView.scale = Math.max(1.0f, Math.min(mapView.scale, 5.0f));
        if (mapView.offsetX < 0) {
            // For example, an offsetX of -80 becomes -70 on one scale event, so repeated events
            // pull the map back toward its origin.
            mapView.offsetX = mapView.offsetX - (mapView.offsetX / 8);
            if (mapView.offsetX >= 0) {
                mapView.offsetX = 0;
            }
        }
        if (mapView.offsetY < 0) {
            mapView.offsetY = mapView.offsetY - (mapView.offsetY / 8);
            if (mapView.offsetY >= 0) {
                mapView.offsetY = 0;
            }
        }
        System.out.println("mPosY:" + mapView.offsetY);
        mapView.invalidate();
        // Returning true tells the detector the event was handled, so each scale factor is
        // measured from the previous event.
        return true;
    }
}
