/*
 * Pay button of the unpaid-order dialog: it logs an event, closes the dialog and calls
 * requestUnpaidOrder with the trade number. It then puts selectedSchedule into the activity's
 * params map and starts ChooseSeatActivity with that map, expecting a result.
 */
package com.welrolio.movies.activity.movie;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welrolio.movies.entity.movie.UnpaiedInfo;
import com.welrolio.movies.utils.RecordUtils;

/*
 * 用于为去支付按钮设置点击事件，支付未支付的订单
 */

final class UnpaidPayClickListener implements View.OnClickListener {
    private CinemaSchedulingActivity activity;
    private Dialog dialog;
    private UnpaiedInfo unpaidInfo;

    UnpaidPayClickListener(CinemaSchedulingActivity activity, Dialog dialog, UnpaiedInfo unpaidInfo) {
        this.activity = activity;
        this.dialog = dialog;
        this.unpaidInfo = unpaidInfo;
    }

    @Override
    public final void onClick(View view) {
        RecordUtils.onEvent(activity.mContext, "M_Unpay_To_Pay");
        dialog.dismiss();
        activity.requestUnpaidOrder(unpaidInfo.getTrade_no());
        // The schedule must be in params before the intent is built, because the whole map is
        // passed as the "params" extra.
        activity.params.put("schedule", activity.selectedSchedule);
        Intent intent = new Intent(activity.mContext, ChooseSeatActivity.class);
        intent.putExtra("params", activity.params);
        // Request code 100 identifies this launch when the result returns to the activity.
        activity.startActivityForResult(intent, 100);
    }
}
