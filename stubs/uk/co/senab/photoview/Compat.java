// Stand-in for PhotoView's Compat: the member the vendored files call.
package uk.co.senab.photoview;

import android.view.View;

class Compat {

	/** Runs the runnable at the next animation frame. */
	static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}
}
