/*
 * Holds an item's image view, kept in the view's tag.
 */
package com.melnodex.widget.banner;

import android.widget.ImageView;

final class GalleryItemHolder {
	ImageView image;
	GalleryItemHolder() {

	}
}
