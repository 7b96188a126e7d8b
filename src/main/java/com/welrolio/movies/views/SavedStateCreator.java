/*
 * Parcelable creator that rebuilds AbsSpinner.SavedState objects from a parcel and makes arrays of
 * them when the platform unparcels state.
 */
package com.welrolio.movies.views;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AbsSpinner.SavedState(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AbsSpinner.SavedState[size];
    }
}
