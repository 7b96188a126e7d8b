/*
 * Gesture listener for a photo view: flings are left unhandled, a long press goes to the
 * attacher's long-click listener when one is set, and a single tap closes the screen showing the
 * image.
 */
package uk.co.senab.photoview;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class a extends GestureDetector.SimpleOnGestureListener {
	private PhotoViewAttacher attacher;
	final private ImageView imageView;

	a(PhotoViewAttacher attacher, ImageView imageView) {
		this.attacher = attacher;
		this.imageView = imageView;
	}

	@Override
	public final boolean onFling(MotionEvent motionevent,
			MotionEvent motionevent1, float f, float f1) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent motionevent) {
		if (attacher.mLongClickListener != null) {
			View view = attacher.getImageView();
			attacher.mLongClickListener.onLongClick(view);
		}
	}

	/**
	 * The image view's context must be an Activity, or the cast throws ClassCastException.
	 */
	@Override
	public final boolean onSingleTapUp(MotionEvent motionevent) {
		((Activity) imageView.getContext()).finish();
		return false;
	}
}
