// Stand-in for PhotoView's Compat (shrunk names as the app calls them).
package uk.co.senab.photoview;

import android.view.View;

class Compat {

	/** Runs the runnable at the next animation frame (postOnAnimation). */
	static void a(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}
}
