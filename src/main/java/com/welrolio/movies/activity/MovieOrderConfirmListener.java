/*
 * Confirm button of the movie order exit dialog: it closes exitDialog and then runs the activity's
 * own back handling through superBackPressed.
 */
package com.welrolio.movies.activity;

import android.view.View;

final class MovieOrderConfirmListener implements View.OnClickListener {
    
    private SubmitMovieOrderActivity activity;
    
    MovieOrderConfirmListener(SubmitMovieOrderActivity movieOrderActivity) {
        this.activity = movieOrderActivity;
    }
    
    @Override
    public final void onClick(View v) {
        // The dialog is closed before the real back navigation runs.
        activity.exitDialog.dismiss();
        SubmitMovieOrderActivity.superBackPressed(activity);
        
    }
}
