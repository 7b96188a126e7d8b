/*
 * LinearLayout implementing View.OnClickListener that nests a one-method callback interface,
 * refreshLocation; its sole constructor is protected.
 */
package com.welrolio.movies.views;

import android.view.View;
import android.widget.LinearLayout;

public class LocationView extends LinearLayout implements View.OnClickListener{
	@Override
	public void onClick(View v) {
		v.getId();
	}

	protected LocationView() {
		super(null);
	}

	public interface LocationAddressListener {
    
	    public void refreshLocation();
	}
}
