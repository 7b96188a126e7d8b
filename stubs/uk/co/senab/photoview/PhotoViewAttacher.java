// Stand-in for PhotoView's PhotoViewAttacher (shrunk names as the app calls them): the zoom of one ImageView.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class PhotoViewAttacher {
	/** Paces the zoom animation. */
	static final Interpolator a = new AccelerateDecelerateInterpolator();
	/** Length of the zoom animation in milliseconds. */
	int b = 200;
	/** The zoom on top of the image. */
	final Matrix m = new Matrix();
	/** Told of long presses. */
	View.OnLongClickListener p;
	private final WeakReference<ImageView> imageView;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = new WeakReference<ImageView>(imageView);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
	}

	/** The image view, null once it is gone. */
	final ImageView c() {
		return imageView.get();
	}

	/** The current scale. */
	final float g() {
		float[] values = new float[9];
		m.getValues(values);
		return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
	}

	/** Shows the zoom on the image. */
	final void o() {
		ImageView view = c();
		if (view != null) {
			view.setImageMatrix(m);
		}
	}
}
