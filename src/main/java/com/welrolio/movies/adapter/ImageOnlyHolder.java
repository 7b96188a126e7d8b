/*
 * Field bag holding one image view.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;

final class ImageOnlyHolder {

	ImageView imageView;
	
}
