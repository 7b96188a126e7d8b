package com.welrolio.movies.activity;

import android.content.DialogInterface;

import com.welrolio.movies.R;

/**
 * Maps the chosen payment label in selectedPayMethodLabel to a pay code.
 */
final class PaymentTypeDialogListener implements DialogInterface.OnClickListener {
    private BaseSubmitOrderActivity activity;

    PaymentTypeDialogListener(BaseSubmitOrderActivity baseSubmitOrderActivity) {
        this.activity = baseSubmitOrderActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.textSendTime.setText(activity.selectedPayMethodLabel);
        // The codes are yeepay 1, alipay 2, baidu 3 and weixinpay 4. An unmatched label still
        // shows in the send-time text but leaves defaultPayChoice unchanged.
        if (activity.selectedPayMethodLabel.equals(activity.getString(R.string.checkout_yeepay))) {
            activity.defaultPayChoice = "1";
        } else if (activity.selectedPayMethodLabel.equals(activity.getString(R.string.checkout_alipay))) {
            activity.defaultPayChoice = "2";
        } else if (activity.selectedPayMethodLabel
                .equals(activity.getString(R.string.checkout_baidu))) {
            activity.defaultPayChoice = "3";
        } else if (activity.selectedPayMethodLabel.equals(activity.getString(R.string.checkout_weixinpay))) {
            activity.defaultPayChoice = "4";
        }
    }
}
