/*
 * Closes ShareEditActivity without sending anything: sets result code 200003, hides the soft
 * keyboard and finishes the screen.
 */
package com.welrolio.movies.views;

import android.view.View;

import com.melnodex.utils.AppUtils;

final class ShareEditSubmitListener implements View.OnClickListener {
    private ShareEditActivity activity;
    
    ShareEditSubmitListener(ShareEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setResult(200003);
        AppUtils.hideSoftInput(activity);
        activity.finish();
    }
}
