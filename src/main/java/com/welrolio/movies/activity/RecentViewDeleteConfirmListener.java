/*
 * Confirms deletion of one recently viewed item. The item at activity.deletePosition is removed
 * from the database by its goods id and then from goodsList, so deletePosition must still index
 * that list when the dialog is confirmed. The adapter is given the updated list. When the list
 * becomes empty, the manage button, content and list are hidden and an empty view is shown.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;
import android.view.View;

import com.welrolio.movies.utils.DBUtils;

final class RecentViewDeleteConfirmListener implements
        DialogInterface.OnClickListener {

    private RecentViewActivity activity;

    RecentViewDeleteConfirmListener(RecentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 调用数据库删除
        DBUtils.deleteByGoodsId(activity,
        		activity.goodsList.get(activity.deletePosition).getGoods_id());

        // 删除集合中的数据
        activity.goodsList.remove(activity.deletePosition);

        // 刷新界面
        activity.adapter.setGoodsList(activity.goodsList);
        if (activity.goodsList.size() == 0) {
        	activity.manageButton.setVisibility(View.GONE);
        	activity.contentLayout.setVisibility(View.GONE);
        	activity.listView.setVisibility(View.GONE);
        	// The empty view reads 没有浏览记录 (no browsing history), with 随便逛逛 (browse around) as its
        	// prompt.
        	activity.emptyView.showEmpty("没有浏览记录", "随便逛逛");
        }
    }
}
