package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

final class BulkCouponsClickListener implements View.OnClickListener {

    private PayResultActivity mActivityWR;

    BulkCouponsClickListener(PayResultActivity activity) {
        mActivityWR = activity;
    }

    @Override
    public final void onClick(View v) {
        // The event is recorded before the screen changes, so every tap is counted.
        RecordUtils.onEvent(mActivityWR, "M_Pay_Result_Bulk_Coupons");
        mActivityWR.showTicketList();
    }
}
