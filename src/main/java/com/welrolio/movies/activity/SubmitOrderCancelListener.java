/*
 * Cancel button of the order confirmation dialog: it dismisses multiDialog only. It neither clears
 * tradeCheck nor submits, unlike SubmitOrderConfirmListener.
 */
package com.welrolio.movies.activity;

import android.view.View;

final class SubmitOrderCancelListener implements View.OnClickListener {
        private SubmitOrderActivity activity;

        SubmitOrderCancelListener(SubmitOrderActivity submitOrderActivity) {
            this.activity = submitOrderActivity;
        }

        @Override
        public final void onClick(View v) {
            activity.multiDialog.dismiss();
        }
    }
