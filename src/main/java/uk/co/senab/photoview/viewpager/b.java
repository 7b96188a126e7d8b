/*
 * Ease-out curve 1 + (f-1)^3: 0 gives 0, 0.5 gives 0.875, 1 gives 1.
 */
package uk.co.senab.photoview.viewpager;

import android.view.animation.Interpolator;

final class b implements Interpolator {
	
	b() {
	}

	@Override
	public final float getInterpolation(float f) {
		float f1 = f - 1F;
		return 1.0F + f1 * (f1 * f1);
	}
}
