// Stand-in for the AMap search SDK's LatLonPoint: a latitude and longitude in degrees, passed in Intents as a Parcelable.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLonPoint implements Parcelable {
	/**
	 * These fields are final, so a point cannot change, whereas AMap's LatLonPoint also has
	 * setters for both values.
	 */
	private final double latitude;
	private final double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public LatLonPoint Copy() {
		return new LatLonPoint(latitude, longitude);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LatLonPoint)) {
			return false;
		}
		LatLonPoint other = (LatLonPoint) o;
		return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
	}

	@Override
	public int hashCode() {
		return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
	}

	@Override
	public String toString() {
		return latitude + "," + longitude;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeDouble(latitude);
		out.writeDouble(longitude);
	}

	public static final Parcelable.Creator<LatLonPoint> CREATOR = new Parcelable.Creator<LatLonPoint>() {
		@Override
		public LatLonPoint createFromParcel(Parcel in) {
			return new LatLonPoint(in.readDouble(), in.readDouble());
		}

		@Override
		public LatLonPoint[] newArray(int size) {
			return new LatLonPoint[size];
		}
	};
}
