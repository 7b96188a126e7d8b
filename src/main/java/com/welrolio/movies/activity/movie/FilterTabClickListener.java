/*
 * Switches CinemaListActivity between district and subway filtering. A click on the district_text
 * view selects district mode; a click on any other view selects subway mode. Each branch updates
 * the tab state and opens the district popup with the list and counts for that mode.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;

import com.welrolio.movies.R;
import com.welrolio.movies.adapter.DistrictPopupAdapter.DistrictType;

final class FilterTabClickListener implements View.OnClickListener {
    private CinemaListActivity mActivity;

    FilterTabClickListener(CinemaListActivity activity) {
        mActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.district_text) {
            mActivity.filterType = FilterMode.DISTRICT;

            mActivity.updateFilterTabs(DistrictType.TRADE_AREA);

            mActivity.showDistrictPopup(mActivity.districtList, mActivity.districtCounts);
        } else {
            mActivity.filterType = FilterMode.SUBWAY;
            mActivity.showDistrictPopup(mActivity.subwayList, mActivity.subwayCounts);
            mActivity.updateFilterTabs(DistrictType.SUBWAY);
        }
    }
}
