package com.welrolio.movies.activity;

import android.content.DialogInterface;
import android.view.View;

import com.welrolio.movies.utils.DBUtils;

/**
 * Confirms deleting one recently viewed record at deletePosition, which must be a valid index into
 * goodsList.
 */
final class RecentViewDeleteConfirmListener implements
        DialogInterface.OnClickListener {

    private RecentViewActivity mActivityWR;

    RecentViewDeleteConfirmListener(RecentViewActivity activity) {
        this.mActivityWR = activity;
    }

    /**
     * The goods id is read before the list removal, because removing shifts the later indexes.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 调用数据库删除
        DBUtils.deleteByGoodsId(mActivityWR,
        		mActivityWR.goodsList.get(mActivityWR.deletePosition).getGoods_id());

        // 删除集合中的数据
        mActivityWR.goodsList.remove(mActivityWR.deletePosition);

        // 刷新界面
        mActivityWR.adapter.setGoodsList(mActivityWR.goodsList);
        // Once the last record is gone, the manage button and list are hidden and the empty
        // message is shown.
        if (mActivityWR.goodsList.size() == 0) {
        	mActivityWR.manageButton.setVisibility(View.GONE);
        	mActivityWR.contentLayout.setVisibility(View.GONE);
        	mActivityWR.listView.setVisibility(View.GONE);
        	mActivityWR.emptyView.showEmpty("没有浏览记录", "随便逛逛");
        }
    }
}
