package com.melnodex.widget.gallery.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片浏览页的一张图片，可放进Intent传递。
 */
public class WelroLioImageParcel implements Parcelable {

	private String imageUrl;

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(imageUrl);
	}

	public static final Parcelable.Creator<WelroLioImageParcel> CREATOR = new Parcelable.Creator<WelroLioImageParcel>() {
		@Override
		public WelroLioImageParcel createFromParcel(Parcel source) {
			WelroLioImageParcel image = new WelroLioImageParcel();
			image.setImageUrl(source.readString());
			return image;
		}

		@Override
		public WelroLioImageParcel[] newArray(int size) {
			return new WelroLioImageParcel[size];
		}
	};
}
