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
		ImageView imageView = attacher.c();
		if (imageView != null) {
			// Elapsed time over attacher.b, capped at 1; e.g. 100 elapsed with b at 200 gives 0.5.
			float currentMs = Math.min(1.0f, ((float) (System
					.currentTimeMillis() - startTime)) * 1.0f / attacher.b);
			float interpolation = PhotoViewAttacher.a.getInterpolation(currentMs);
			float newScale = startScale + (targetScale - startScale)
					* interpolation;
			// postScale multiplies, so the step is taken relative to g(): newScale 3 with g() at 2
			// posts 1.5.
			newScale = (newScale / attacher.g());
			attacher.m.postScale(newScale, newScale, focalX, focalY);
			attacher.o();
			// We haven't hit our target scale yet, so post ourselves again
			if (interpolation < 1f) {
				Compat.a(imageView, this);
			}
		}
	}
}
