/*
 * Exit button of the order screen's dialog: the dialog is dismissed before finish, so no dialog is
 * left showing on a finishing activity.
 */
package com.welrolio.movies.activity;

import android.view.View;

final class SubmitOrderExitListener implements View.OnClickListener {
        
        private SubmitOrderActivity activity;
        
        SubmitOrderExitListener(SubmitOrderActivity submitOrderActivity) {
            this.activity = submitOrderActivity;
        }

        @Override
        public final void onClick(View v) {
            activity.dialog.dismiss();
            activity.finish();
        }
    }
