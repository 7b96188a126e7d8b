package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

final class MovieOrderHandler extends Handler {
		
	    private SubmitMovieOrderActivity activity;
	    
	    MovieOrderHandler(SubmitMovieOrderActivity movieOrderActivity) {
	    	this.activity = movieOrderActivity;
		}

		@Override
		public final void handleMessage(Message msg) {
			 // Any message, whatever its what, requests the order detail for tradeNo.
			 activity.requestOrderDetail(activity.tradeNo);
		}
	}
