// Stand-in for PhotoView's copy of ViewPager: only its saved state, which the vendored files use.
package uk.co.senab.photoview.viewpager;

import android.os.Parcel;
import android.view.View;

public class ViewPager {

	public static class SavedState extends View.BaseSavedState {

		SavedState(Parcel in, ClassLoader loader) {
			super(in, loader);
		}
	}
}
