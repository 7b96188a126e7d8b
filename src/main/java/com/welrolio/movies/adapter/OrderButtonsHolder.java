/*
 * Field bag for an order row's button, its linear container and a relative layout.
 */
package com.welrolio.movies.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

final class OrderButtonsHolder {

	LinearLayout container;
	Button button;
	RelativeLayout relativeLayout;
	
}
