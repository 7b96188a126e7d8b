// Stand-in for the saved state of PhotoView's copy of ViewPager, named as the app's shrunk copy has it.
package uk.co.senab.photoview.viewpager;

import android.os.Parcel;
import android.view.View;

public class ViewPager$SavedState extends View.BaseSavedState {

	ViewPager$SavedState(Parcel in, ClassLoader loader) {
		super(in, loader);
	}
}
