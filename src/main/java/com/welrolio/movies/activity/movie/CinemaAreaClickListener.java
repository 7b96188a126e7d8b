/*
 * Filters the cinema list when a row of the district popup is tapped. The popup closes first, and
 * the row's "area" value is matched against allCinemas. When filterType is FilterMode.DISTRICT the
 * match uses the district and area names, and otherwise it uses the subway and station names. The
 * matches become displayedCinemas and are shown, and districtLabel is updated.
 */
package com.welrolio.movies.activity.movie;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.entity.movie.Cinema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 用于为区域筛选器的选项设置点击事件，根据点击的选项展示对应区域的影院
 */

final class CinemaAreaClickListener implements AdapterView.OnItemClickListener {
    private CinemaListActivity activity;

    CinemaAreaClickListener(CinemaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.districtPopup.dismiss();
        ArrayList<Cinema> list = new ArrayList<Cinema>();
        HashMap<String, String> item = (HashMap<String, String>) arg0.getItemAtPosition(arg2);
        String item_txt = item.get("area");
        // An empty or missing value closes the popup but leaves the list, the label and
        // displayedCinemas unchanged.
        if (!TextUtils.isEmpty(item_txt)) {
            LogUtils.logInfo("right area" + item_txt);
            // "全部" keeps every cinema of the district or subway line already in selectedDistrict,
            // not every cinema in allCinemas. The label then shows that name.
            if ("全部".equals(item_txt)) {
                Iterator<Cinema> it = activity.allCinemas.iterator();
                while (it.hasNext()) {
                    Cinema cinema = it.next();
                    // Any filterType other than DISTRICT, including AREA and STATION, falls
                    // through to the subway comparison.
                    if (activity.filterType == FilterMode.DISTRICT) {
                        // Cinemas with an empty or null district name are dropped before the
                        // comparison.
                        if (!TextUtils.isEmpty(cinema.getDistrictName()) && activity.selectedDistrict.equals(cinema.getDistrictName()))
                            list.add(cinema);
                    } else {
                        // There is no emptiness check here; a cinema with a null subway name is
                        // skipped only because equals returns false.
                        if (activity.selectedDistrict.equals(cinema.getSubwayName()))
                            list.add(cinema);
                    }
                }
                activity.districtLabel.setText(activity.selectedDistrict);
            } else {
                Iterator<Cinema> it = activity.allCinemas.iterator();
                while (it.hasNext()) {
                    Cinema cinema = it.next();
                    if (activity.filterType == FilterMode.DISTRICT) {
                        // For example, a row value equal to a cinema's area name keeps that
                        // cinema, while a cinema in the same district but a different area is
                        // dropped.
                        if (!TextUtils.isEmpty(cinema.getAreaName()) && item_txt.equals(cinema.getAreaName()))
                            list.add(cinema);
                    } else {
                        // In subway mode a specific row matches on the station name, while "全部"
                        // matches on the subway line name.
                        if (item_txt.equals(cinema.getStationName()))
                            list.add(cinema);
                    }
                }
                activity.districtLabel.setText(item_txt);
            }
            // Later sorts act on this new list, because CinemaSortClickListener sorts
            // displayedCinemas.
            activity.displayedCinemas = list;
            activity.showCinemas(list);
            LogUtils.logInfo(item_txt + " : " + list);
        }
    }
}
