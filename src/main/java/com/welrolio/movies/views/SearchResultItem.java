/*
 * A RelativeLayout subclass that has only the inflation constructor and adds no behavior of its
 * own.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SearchResultItem extends RelativeLayout {

	public SearchResultItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
