/*
 * Cancel button of the movie order exit dialog: it only dismisses exitDialog, with no back
 * navigation as in MovieOrderConfirmListener.
 */
package com.welrolio.movies.activity;

import android.view.View;

final class MovieOrderDismissListener implements View.OnClickListener {
		
	    private SubmitMovieOrderActivity activity;
	    
	    MovieOrderDismissListener(SubmitMovieOrderActivity movieOrderActivity) {
	    	this.activity = movieOrderActivity;
		}

		@Override
		public final void onClick(View v) {
			activity.exitDialog.dismiss();
		}
	}
