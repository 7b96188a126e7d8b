/*
 * Confirms the choice in the bind-info list dialog. The dialog's selected index picks an RBindInfo
 * from the list given at construction, its id goes to submitQuickLogin, and the dialog is closed.
 */
package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.entity.RBindInfo;

import java.util.List;

final class BindInfoClickListener implements View.OnClickListener {
        private SubmitOrderActivity activity;
        private List bindInfos;
        
        BindInfoClickListener(SubmitOrderActivity submitOrderActivity, List items) {
            this.activity = submitOrderActivity;
            this.bindInfos = items;
        }

        @Override
        public final void onClick(View v) {
            // The index is used directly, so the list must keep the same order as the dialog's
            // entries.
            activity.submitQuickLogin(((RBindInfo) bindInfos
                    .get(activity.listDialog.getSelectedIndex())).getId());
            activity.listDialog.dismiss();
        }
    }
