/*
 * LinearLayout subclass that adds no behaviour and is built only through the XML-inflation
 * constructor taking a context and attributes.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutDispatch extends LinearLayout{

	public LinearLayoutDispatch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
