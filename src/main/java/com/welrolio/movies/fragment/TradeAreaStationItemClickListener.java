/*
 * Handles taps in a list whose rows may be nearby choices given as strings, trade areas or subway
 * stations. Each kind goes to its own fragment method: selectNearby with position and text, or
 * selectTradeArea or selectSubwayStation with an id and a display name. An id of "0" takes its
 * display name from the item selected in districtSubAdapter instead of from the row itself.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.Station;
import com.welrolio.movies.vo.updatedata.Subway;
import com.welrolio.movies.vo.updatedata.TradeArea;

final class TradeAreaStationItemClickListener implements OnItemClickListener {

    private CinemaListByFilmFragment fragment;

    TradeAreaStationItemClickListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // A row of any other type matches no branch, so the tap is ignored.
        Object obj = parent.getItemAtPosition(position);
        // Plain string rows are the nearby choices, taken by position and name.
        if (obj instanceof String) {
            CinemaListByFilmFragment.selectNearby(fragment, position, obj.toString());
        } else if (obj instanceof TradeArea) {
            // 商圈
            TradeArea tradeArea = (TradeArea) obj;
            String tradeAreaId = tradeArea.getId();
            String region = null;
            // Under a district, a "0" trade area passes the selected District's name, so
            // districtSubAdapter's selection must be a District or the cast fails.
            if ("0".equals(tradeAreaId)) {
                District district = (District) fragment.districtSubAdapter.getSelected();
                region = district.getDistrict_name();
            } else {
                // Any other id uses the trade area's own name, so the id and name passed always
                // come from one consistent choice.
                region = tradeArea.getTrade_area_name();
            }
            CinemaListByFilmFragment.selectTradeArea(fragment, tradeAreaId, region);
        } else if (obj instanceof Station) {
            // 车站
            Station station = (Station) obj;
            String zhanId = station.getZhan_id();
            String region = null;
            // Stations mirror trade areas: a "0" station takes the selected Subway's line name,
            // and the selection must be a Subway.
            if ("0".equals(zhanId)) {
                Subway subway = (Subway) fragment.districtSubAdapter.getSelected();
                region = subway.getLine_name();
            } else {
                region = station.getZhan_name();
            }
            // The station id is passed as is, including "0", together with the chosen name.
            CinemaListByFilmFragment.selectSubwayStation(fragment, zhanId, region);
        }
    }

}
