/*
 * Handles a tap in the brand list by closing buyTypePopupWidget and keeping the cinemas from
 * allCinemas whose brand name equals the tapped row's "area" value. It then shows that subset,
 * puts its name on buyTypeLabel and stores it as displayedCinemas.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.entity.movie.Cinema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 用于为品牌影院选择对话框的选项设置点击事件，按照选择的项返回符合要求的影院
 */

final class BrandClickListener implements AdapterView.OnItemClickListener {
    private CinemaListActivity activity;

    BrandClickListener(CinemaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.buyTypePopupWidget.dismiss();
        HashMap<String, String> item = (HashMap<String, String>) arg0.getItemAtPosition(arg2);
        String item_txt = item.get("area");
        ArrayList<Cinema> list = new ArrayList<Cinema>();
        Iterator<Cinema> it = activity.allCinemas.iterator();
        while (it.hasNext()) {
            Cinema cinema = it.next();
            // The match is exact and case-sensitive, and a cinema whose brand name is null is
            // skipped because equals returns false.
            if (item_txt.equals(cinema.getBrandName()))
                list.add(cinema);
        }
        activity.buyTypeLabel.setText(item_txt);
        // Replacing displayedCinemas makes a later sort in CinemaSortClickListener reorder only
        // this brand subset.
        activity.displayedCinemas = list;
        activity.showCinemas(list);
        LogUtils.logInfo(item_txt + " : " + list);
    }
}
