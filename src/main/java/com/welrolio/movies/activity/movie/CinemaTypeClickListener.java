/*
 * Reacts to a tap in the consumption-type list by switching on the row's text. 品牌影院 moves
 * brandAdapter's highlight to row 3, refreshes it and calls access$2800. Each of the three other
 * known texts sets the highlight and buyTypeLabel, calls access$3000 and then access$2200 with
 * allCinemas and a number, and shows displayedCinemas.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.utils.LogUtils;

/**
 * 用于为消费类型选择对话框的选项设置点击事件，按照选择的类型返回符合要求的影院，或者切换到全部影院
 */

final class CinemaTypeClickListener implements AdapterView.OnItemClickListener {
    private CinemaListActivity activity;

    CinemaTypeClickListener(CinemaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        String item = (String) adapter.getItemAtPosition(position);
        LogUtils.logInfo(" setOnItemClickListener ..........." + item);
        // 切换全部影院，团购影院，选座影院
        if ("品牌影院".equals(item)) { // 品牌影院
            activity.brandAdapter.selectedIndex = 3;
            activity.brandAdapter.notifyDataSetChanged();
            // The popup is not dismissed in this branch; only the else branch closes
            // buyTypePopupWidget.
            CinemaListActivity.access$2800(activity);
        } else {
            if ("全部影院".equals(item)) {
                activity.brandAdapter.selectedIndex = 0;
                activity.buyTypeLabel.setText("全部影院");
                CinemaListActivity.access$3000(activity);
                // The number passed with allCinemas differs per option: 2 for 全部影院, 1 for 团购 and 0
                // for 选座.
                CinemaListActivity.access$2200(activity, activity.allCinemas, 2);
                activity.showCinemas(activity.displayedCinemas);
            } else if ("只看团购影院".equals(item)) { // 团购影院
                LogUtils.logInfo("mCurCinemas  ++++" + activity.displayedCinemas);
                activity.brandAdapter.selectedIndex = 1;
                // The label is set to 团购影院, not to the tapped row's text.
                activity.buyTypeLabel.setText("团购影院");
                CinemaListActivity.access$3000(activity);
                CinemaListActivity.access$2200(activity, activity.allCinemas, 1);
                activity.showCinemas(activity.displayedCinemas);
            } else if ("只看选座影院".equals(item)) { // 选座影院
                activity.brandAdapter.selectedIndex = 2;
                activity.buyTypeLabel.setText("选座影院");
                CinemaListActivity.access$3000(activity);
                CinemaListActivity.access$2200(activity, activity.allCinemas, 0);
                activity.showCinemas(activity.displayedCinemas);
            }
            // This runs for any non-brand text, including one that matches none of the three
            // branches; in that case the popup closes and the list stays unchanged.
            activity.buyTypePopupWidget.dismiss();
        }
    }
}
