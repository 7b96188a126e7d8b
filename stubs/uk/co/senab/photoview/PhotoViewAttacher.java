// Stand-in for PhotoView's PhotoViewAttacher: the zoom of one ImageView.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class PhotoViewAttacher {
	/** Paces the zoom animation. */
	static final Interpolator sInterpolator = new AccelerateDecelerateInterpolator();
	/** Length of the zoom animation in milliseconds. */
	int ZOOM_DURATION = 200;
	/** The zoom on top of the image. */
	final Matrix mSuppMatrix = new Matrix();
	/** Told of long presses. */
	View.OnLongClickListener mLongClickListener;
	private final WeakReference<ImageView> imageView;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = new WeakReference<ImageView>(imageView);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
	}

	/** The image view, null once it is gone. */
	final ImageView getImageView() {
		return imageView.get();
	}

	/** The current scale. */
	final float getScale() {
		float[] values = new float[9];
		mSuppMatrix.getValues(values);
		return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
	}

	/** Shows the zoom on the image. */
	final void checkAndDisplayMatrix() {
		ImageView view = getImageView();
		if (view != null) {
			view.setImageMatrix(mSuppMatrix);
		}
	}
}
