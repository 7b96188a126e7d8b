/*
 * Handles taps in the CinemaListActivity district list. It reads the tapped map entry's area, logs
 * an analytics event named after it and stores it as the selected district. The 全部 entry restores
 * the full cinema list and closes the popup. Any other area keeps the row selected and passes the
 * current filter type and the area to CinemaListActivity.access$1900.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.utils.RecordUtils;

import java.util.HashMap;

final class DistrictItemClickListener implements AdapterView.OnItemClickListener {
    private CinemaListActivity mActivity;

    DistrictItemClickListener(CinemaListActivity activity) {
        mActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {

        // Each adapter item must be a map with the area name under "area". Any other item type
        // throws ClassCastException at this cast.
        @SuppressWarnings("unchecked")
        HashMap<String, Object> districtInfo = (HashMap<String, Object>) parent.getItemAtPosition(position);
        String district = (String) districtInfo.get("area");
        RecordUtils.onEvent(mActivity, "cinema_list_filter_district_" + district);
        districtInfo.get("count");
        mActivity.selectedDistrict = district;
        // district must not be null here, because equals is called on it.
        if (district.equals("全部")) {
            mActivity.displayedCinemas = mActivity.allCinemas;
            mActivity.showCinemas(mActivity.allCinemas);
            mActivity.districtPopup.dismiss();
        } else {
            mActivity.districtListView.setSelection(position);
            CinemaListActivity.access$1900(mActivity, mActivity.filterType, district);
        }
    }

}
