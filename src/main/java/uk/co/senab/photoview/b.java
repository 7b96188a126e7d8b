package uk.co.senab.photoview;

import android.widget.ImageView;

/**
 * Animates zoom from startScale to targetScale about focalX/focalY, one step per run, reposting
 * until interpolation reaches 1.
 */
final class b implements Runnable {

	private PhotoViewAttacher attacher;
	private final float focalX, focalY;
	private final long startTime;
	private final float startScale, targetScale;

	public b(PhotoViewAttacher attacher, float start, float target,
			float focalX, float focalY) {
		this.attacher = attacher;
		this.focalX = focalX;
		this.focalY = focalY;
		this.startTime = System.currentTimeMillis();
		this.startScale = start;
		this.targetScale = target;
	}

	@Override
	public final void run() {
		ImageView imageView = attacher.getImageView();
		if (imageView != null) {
			// Elapsed time over attacher.ZOOM_DURATION, capped at 1; 100 elapsed of 200 gives 0.5.
			float currentMs = Math.min(1.0f, ((float) (System
					.currentTimeMillis() - startTime)) * 1.0f / attacher.ZOOM_DURATION);
			float interpolation = PhotoViewAttacher.sInterpolator.getInterpolation(currentMs);
			float newScale = startScale + (targetScale - startScale)
					* interpolation;
			// postScale multiplies, so the step is taken relative to getScale(): newScale 3 at a
			// scale of 2 posts 1.5.
			newScale = (newScale / attacher.getScale());
			attacher.mSuppMatrix.postScale(newScale, newScale, focalX, focalY);
			attacher.checkAndDisplayMatrix();
			// We haven't hit our target scale yet, so post ourselves again
			if (interpolation < 1f) {
				Compat.postOnAnimation(imageView, this);
			}
		}
	}
}
