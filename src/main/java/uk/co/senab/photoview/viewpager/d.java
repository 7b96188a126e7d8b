package uk.co.senab.photoview.viewpager;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Parcel creator for ViewPager.SavedState, passing the class loader on to its constructor.
 */
final class d implements ParcelableCompatCreatorCallbacks {

  d() {
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel, ClassLoader classloader) {
    return new ViewPager.SavedState(parcel, classloader);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ViewPager.SavedState[i];
  }
}
