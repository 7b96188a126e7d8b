package com.welrolio.movies.activity;

import com.welrolio.movies.listener.ShakeListener;

/**
 * A shake: vibrates, plays the sound and asks for the result; before the campaign page has loaded
 * it loads the page first and asks once the page is there.
 */
final class ShakeEventListener implements ShakeListener.OnShakeListener {

	private ShakeActivity activity;

	ShakeEventListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onShake() {
		if (activity.shakeRequesting || activity.advertRequesting) {
			return;
		}
		// Restarted once the server has answered.
		activity.shakeListener.stop();
		activity.vibrate();
		activity.playShakeSound();
		if (activity.advertLoaded) {
			activity.requestShake();
		} else {
			activity.shakeAfterRequest = true;
			activity.requestAdvert();
		}
	}
}
