package com.welrolio.movies.activity;

import android.view.View;

final class SubmitOrderConfirmListener implements View.OnClickListener {
        
        private SubmitOrderActivity activity;

        SubmitOrderConfirmListener(SubmitOrderActivity submitOrderActivity) {
            this.activity = submitOrderActivity;
        }

        @Override
        public final void onClick(View v) {
            // The order here is: close the dialog, then prepareSubmit, then submitOrder.
            activity.multiDialog.dismiss();
            activity.prepareSubmit();
            activity.submitOrder();
        }
    }
