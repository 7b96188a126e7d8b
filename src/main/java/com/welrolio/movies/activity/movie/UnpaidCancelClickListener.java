/*
 * Cancel button of the unpaid-order dialog: it always closes the dialog first, and only when the
 * order has a non-empty trade number does it log an event and ask CinemaSchedulingActivity to
 * cancel that order.
 */
package com.welrolio.movies.activity.movie;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.welrolio.movies.entity.movie.UnpaiedInfo;
import com.welrolio.movies.utils.RecordUtils;

/**
 * 用于为取消未支付订单按钮设置点击事件
 */

final class UnpaidCancelClickListener implements View.OnClickListener {
    private CinemaSchedulingActivity activity;
    private Dialog dialog;
    private UnpaiedInfo unpaidInfo;

    UnpaidCancelClickListener(CinemaSchedulingActivity activity, Dialog dialog, UnpaiedInfo unpaidInfo) {
        this.activity = activity;
        this.dialog = dialog;
        this.unpaidInfo = unpaidInfo;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // A null or empty trade number only closes the dialog, with no event and no cancel
        // request.
        if (!TextUtils.isEmpty(unpaidInfo.getTrade_no())) {
            RecordUtils.onEvent(activity.mContext, "M_Unpay_Cancel_Seat");
            activity.cancelUnpaidOrder(unpaidInfo.getTrade_no());
        }
    }
}
