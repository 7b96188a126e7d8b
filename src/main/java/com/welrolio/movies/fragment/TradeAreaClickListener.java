/*
 * Applies the location filter picked in the second-level area list, whose rows can be nearby
 * choices given as strings, trade areas or subway stations.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.Station;
import com.welrolio.movies.vo.updatedata.Subway;
import com.welrolio.movies.vo.updatedata.TradeArea;

final class TradeAreaClickListener implements AdapterView.OnItemClickListener {
	private GroupbuyFragment2 fragment;
	TradeAreaClickListener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}
			
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object obj = parent.getItemAtPosition(position);
		if (obj instanceof String) {
			// A string row passes its position and text on as a nearby choice.
			GroupbuyFragment2.selectNearby(fragment, position, obj.toString());
		}
		else if (obj instanceof TradeArea) {
			TradeArea tradeArea = (TradeArea) obj;
			String tradeAreaID = tradeArea.getId();
			// Id "0" labels the filter with the district selected in the parent list, not the
			// trade area's own name; this cast requires that selection to be a District.
			String tradeAreaName = "0".equals(tradeAreaID)? ((District)fragment.districtSubAdapter.getSelected()).getDistrict_name(): tradeArea.getTrade_area_name();
			GroupbuyFragment2.selectTradeArea(fragment, tradeAreaID, tradeAreaName);
		}
		else if (obj instanceof Station) {
			Station station = (Station) obj;
			String stationID = station.getZhan_id();
			// Likewise, id "0" uses the selected subway line's name, and the parent selection must
			// then be a Subway.
			String stationName = "0".equals(stationID)? ((Subway)fragment.districtSubAdapter.getSelected()).getLine_name(): station.getZhan_name();
			GroupbuyFragment2.selectSubwayStation(fragment, stationID, stationName);
		}
	}
}
