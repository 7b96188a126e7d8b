/*
 * Handles a tap in the district or subway-line list by asking the fragment which entry the
 * position selects, then applying it as an area filter labelled with that district's or line's
 * name.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.Subway;

final class AreaClickListener implements AdapterView.OnItemClickListener {
	private GroupbuyFragment2 fragment;
	AreaClickListener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}
			
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object obj = GroupbuyFragment2.performDistrictSelect(fragment, position);
		// A null result, or an object that is neither District nor Subway, changes nothing.
		if (obj != null) {
			if (obj instanceof District) {
				District district = (District) obj;
				// The id argument is null here; only the district or line name is passed on.
				GroupbuyFragment2.selectTradeArea(fragment, null, district.getDistrict_name());
			} else if (obj instanceof Subway) {
				Subway subway = (Subway) obj;
				GroupbuyFragment2.selectSubwayStation(fragment, null, subway.getLine_name());
			}
		}
	}
}
