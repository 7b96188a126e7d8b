package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.Subway;

final class DistrictSubwayItemClickListener implements OnItemClickListener {
    private CinemaListByFilmFragment fragment;

    DistrictSubwayItemClickListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The item comes from the fragment, not the adapter. Null and other types are ignored.
        Object obj = CinemaListByFilmFragment.checkDistrictItem(fragment, position);
        if (obj != null) {
            if (obj instanceof District) {
                // 定位城市区域
                District district = (District) obj;
                // Selects the district by name with no trade area id, unlike a single trade area
                // choice.
                CinemaListByFilmFragment.selectTradeArea(fragment, null, district.getDistrict_name());
            } else if (obj instanceof Subway) {
                // 地铁线
                Subway subway = (Subway) obj;
                // Selects the line by name with no station id.
                CinemaListByFilmFragment.selectSubwayStation(fragment, null, subway.getLine_name());
            }
        } 
    }

}
