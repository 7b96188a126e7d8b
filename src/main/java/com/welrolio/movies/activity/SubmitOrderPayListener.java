/*
 * Alipay callback for the goods order. Both results pass the returned title to handleAlipayResult,
 * then show a message with ShowMessage. On failure, a null or empty message falls back to the
 * buy-failed string. On success, nothing is shown unless the pay task supplied a message.
 */
package com.welrolio.movies.activity;

import android.content.Context;

import com.alipay.android.app.pay.PayTask.OnPayListener;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class SubmitOrderPayListener implements OnPayListener {
        private SubmitOrderActivity activity;
        
        SubmitOrderPayListener(SubmitOrderActivity submitOrderActivity) {
            this.activity = submitOrderActivity;
        }

        @Override
        public final void onPayFailed(Context mContext, String titile,
                String message, String failCode) {
            SubmitOrderActivity.handleAlipayResult(activity, titile);
            if (message != null && !"".equals(message)) {
                ShowMessage.show(activity, message);
            } else {
                ShowMessage.show(activity,
                        activity.getString(R.string.ticket_component_text_buy_failed));
            }
        }

        @Override
        public final void onPaySuccess(Context mContext, String titile,
                String message, String failCode) {
            // Unlike MovieOrderPayListener, there is no default success text here.
            SubmitOrderActivity.handleAlipayResult(activity, titile);
            if (message != null && !"".equals(message)) {
                ShowMessage.show(activity, message);
            }
        }
    }
