package com.welrolio.movies.activity;

import android.view.View;

final class SubmitOrderConfirmListener implements View.OnClickListener {
        
        private SubmitOrderActivity activity;

        SubmitOrderConfirmListener(SubmitOrderActivity submitOrderActivity) {
            this.activity = submitOrderActivity;
        }

        @Override
        public final void onClick(View v) {
            // The order here is: close the dialog, then turn off the trade check, then submitOrder.
            activity.multiDialog.dismiss();
            activity.tradeCheck = 0;
            activity.submitOrder();
        }
    }
