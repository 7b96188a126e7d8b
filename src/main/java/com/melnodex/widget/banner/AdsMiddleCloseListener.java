/*
 * Close-button handler that hides the looper and stops its auto-play, so later setEntities calls
 * start no scrolling.
 */
package com.melnodex.widget.banner;

import android.view.View;

final class AdsMiddleCloseListener implements View.OnClickListener {

	AdsMiddleCloseListener(AdsMiddleLooper looper) {
		this.looper = looper;
	}

	@Override
	public final void onClick(View v) {
		looper.setVisibility(View.GONE);
		looper.stopAutoPlay();
	}

	private AdsMiddleLooper looper;
}
