/*
 * Handles a click on the payment result screen: it records the M_Pay_Result_Bulk_Coupons event
 * through RecordUtils, then asks the activity to show its ticket list.
 */
package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

final class BulkCouponsClickListener implements View.OnClickListener {

    private PayResultActivity activity;

    BulkCouponsClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RecordUtils.onEvent(activity, "M_Pay_Result_Bulk_Coupons");
        activity.showTicketList();
    }
}
