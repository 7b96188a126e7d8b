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
		// The item comes from the fragment rather than the AdapterView, so position indexes the
		// fragment's district data.
		Object obj = fragment.getDistrictItem(position);
		if (obj != null) {
			if (obj instanceof District) {
				District district = (District) obj;
				// No id is passed, only the district or line name.
				fragment.selectDistrict(null, district.getDistrict_name());
			} else if (obj instanceof Subway) {
				Subway subway = (Subway) obj;
				fragment.selectSubway(null, subway.getLine_name());
			}
		}
	}
}
