/*
 * Sorts the cinemas currently shown when a sort option is tapped. It sorts
 * activity.displayedCinemas in place with the comparator that matches the tapped option's text,
 * then redisplays the list. It also records the highlight row in sortAdapter.selectedIndex,
 * updates sortLabel and finally closes sortPopup.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.entity.movie.Cinema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用于为排序选项菜单设置点击事件，根据点击的选项展示对应的排序结果
 */

final class CinemaSortClickListener implements AdapterView.OnItemClickListener {
    private CinemaListActivity activity;

    CinemaSortClickListener(CinemaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        List<Cinema> list = new ArrayList<Cinema>();
        // list refers to displayedCinemas itself, so Collections.sort reorders the stored list in
        // place.
        list = activity.displayedCinemas;
        // The option text is looked up by position in sortOptions, and the branches below match on
        // that text rather than on the position.
        String string = activity.sortOptions.get(arg2);
        LogUtils.logInfo("setOnItemClickListener item............ " + string);
        if ("距离最近".equals(string)) {
            Collections.sort(list, new DistanceComparator());
            activity.showCinemas(list);
            LogUtils.logInfo("距离最近  cinemas" + list);
            // The highlight index is chosen by option name, not by the tapped position: 距离最近 is 0,
            // 人气最高 is 1, 价格最低 is 2 and 评分最高 is 3.
            activity.sortAdapter.selectedIndex = 0;
            activity.sortLabel.setText("距离最近");
        } else if ("价格最低".equals(string)) {
            Collections.sort(list, new PriceComparator());
            activity.showCinemas(list);
            activity.sortAdapter.selectedIndex = 2;
            activity.sortLabel.setText("价格最低");
        } else if ("评分最高".equals(string)) {
            activity.sortLabel.setText("评分最高");
            Collections.sort(list, new GradeComparator());
            activity.sortAdapter.selectedIndex = 3;
            activity.showCinemas(list);
        } else {
            // Any text that matches none of the branches above also ends up here and is sorted by
            // popularity.
            activity.sortLabel.setText("人气最高");
            Collections.sort(list, new PopularityComparator());
            LogUtils.logInfo("人气最高  cinemas" + list);
            activity.sortAdapter.selectedIndex = 1;
            activity.showCinemas(list);
        }
        activity.sortPopup.dismiss();
    }
}
