/*
 * Turns gestures on a SeatMapView into panning and seat selection. onScroll moves the map's
 * offsetX and offsetY within bounds derived from the seat grid and the view size, then redraws.
 * onSingleTapUp maps the touch to a row and column and picks the first or second seat table.
 * handleSeatTap then reports a seat of status 1 or 2, with its partner for paired types, to the
 * map's selectSeatListener. The other callbacks only print their names, and every callback that
 * returns a value returns false.
 */
package com.welrolio.movies.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.entity.movie.SeatTable;

final class SeatMapGestureListener extends GestureDetector.SimpleOnGestureListener {
        private SeatMapView mapView;

        SeatMapGestureListener(SeatMapView mapView){
            this.mapView = mapView;
        }
        
        /**
         * Reports the tapped seat only when its status is 1 or 2. For the second table, the row is
         * made map-wide by adding one plus the first table's row count, so row 2 after a 10-row
         * first table becomes 13. Type 0 seats are reported alone, type 1 with the seat to their
         * right, type 2 with the seat to their left. Other types, and a missing listener, mean
         * nothing is reported.
         */
        private void handleSeatTap(MotionEvent e, int _row, int _col, Seat seat,
                SeatTable table) {
            Seat pairSeat = null;
            if (seat != null) {
                int status = seat.getStatus();
                if (status == 1 || status == 2) {
                    int correctRow;
                    if (mapView.secondTable != null && table == mapView.secondTable) {
                        correctRow = _row + 1 + mapView.firstTable.getRowSize();
                    } else {
                        correctRow = _row;
                    }
                    String type = seat.getType();
                    if ("0".equals(type)) {
                        if (mapView.selectSeatListener != null) {
                            mapView.selectSeatListener.selectSeat(seat, null, correctRow, _col, e);
                        }
                    } else if ("1".equals(type) || "2".equals(type)) {

                        if ("1".equals(type)) {
                            pairSeat = table.getSeatTableArr()[_row][_col + 1];
                        } else if ("2".equals(type)) {
                            pairSeat = table.getSeatTableArr()[_row][_col - 1];
                        }
                        if (mapView.selectSeatListener != null) {
                            mapView.selectSeatListener.selectSeat(seat, pairSeat, correctRow, _col, e);
                        }
                    }
                }
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            System.out.println("onDown");
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            System.out.println("onFling");
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            System.out.println("onLongPress");
        }

        /**
         * Pans the map against the finger's travel, keeping each offset between minus that axis's
         * overflow and 0.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
            System.out.println("onScroll ---distanceX" + distanceX
                    + "   ,--distanceY" + distanceY);
            // Horizontal overflow is the grid width, counting one extra column, minus the view
            // width. For example, 20 columns of 40 pixels in a 600-pixel view give 21*40-600 =
            // 240, so offsetX stays within -240..0.
            float offsetXDest = (mapView.maxColumnSize + 1) * mapView.seatSize - mapView.measuredWidth;
            int offsetY = (mapView.totalRowSize + 1) * mapView.seatSize - mapView.measuredHeight;
            // When totalRowSize differs from maxRowSize, the vertical limit grows by
            // defaultSeatSize plus 30 pixels.
            float offsetYDest = (mapView.totalRowSize == mapView.maxRowSize ? 0 : SeatMapView.defaultSeatSize + 30) + offsetY;
            // With no overflow on an axis, that axis's offset is left unchanged.
            if (offsetXDest > 0) {
                if (distanceX > 0) {
                    mapView.offsetX -= distanceX;
                    // A positive distance means the finger moved left, so the offset falls and is
                    // clamped at -offsetXDest.
                    if (-mapView.offsetX > offsetXDest) {
                        mapView.offsetX = -offsetXDest;
                    }
                } else {
                    mapView.offsetX -= distanceX;
                    if (mapView.offsetX > 0)
                        mapView.offsetX = 0;
                }
            }
            if (offsetYDest > 0) {
                if (distanceY > 0) {
                    mapView.offsetY -= distanceY;
                    if (-mapView.offsetY > offsetYDest) {
                        mapView.offsetY = -offsetYDest;
                    }
                } else {
                    mapView.offsetY -= distanceY;
                    if (mapView.offsetY > 0)
                        mapView.offsetY = 0;
                }
            }
            mapView.invalidate();
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            System.out.println("onShowPress");
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            System.out.println("onSingleTapConfirmed");
            return false;
        }

        /**
         * Selection happens on tap-up, not in onSingleTapConfirmed, so a tap selects a seat
         * without waiting for the double-tap timeout.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            int[] pos = mapView.getSeatPosition(event);
            // A -1 in either coordinate is treated as a miss, and columns at or past maxColumnSize
            // are ignored.
            if (pos[0] != -1 && pos[1] != -1 && pos[1] < mapView.maxColumnSize) {
                if (pos[0] >= mapView.firstTable.getRowSize()) {// 点到了第二个分区
                    // Row relative to the second table, e.g. overall row 12 with a 10-row first
                    // table becomes row 2 there.
                    int fitRowIndex = pos[0]
                            - mapView.firstTable.getRowSize();
                    // Without a second table, taps below the first table do nothing.
                    if (fitRowIndex >= 0 && mapView.secondTable != null) {
                        Seat touchedSeat = mapView.secondTable.getSeatTableArr()[fitRowIndex][pos[1]];
                        handleSeatTap(event, fitRowIndex, pos[1], touchedSeat, mapView.secondTable);
                    }
                } else {
                    Seat touchedSeat = mapView.firstTable.getSeatTableArr()[pos[0]][pos[1]];
                    handleSeatTap(event, pos[0], pos[1], touchedSeat, mapView.firstTable);
                }
            }
            System.out.println("onSingleTapUp");
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("onDoubleTap");
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent event) {
            System.out.println("onDoubleTapEvent");
            return false;
        }
    }
