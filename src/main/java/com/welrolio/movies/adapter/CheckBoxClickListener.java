/*
 * Click handler that flips the check box in the given view holder, so a click on whatever view it
 * is attached to toggles that box.
 */
package com.welrolio.movies.adapter;

import android.view.View;

final class CheckBoxClickListener implements View.OnClickListener {

	private CheckBoxViewHolder holder;
	
	CheckBoxClickListener(CheckBoxViewHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		boolean isChecked = holder.checkBox.isChecked();
		holder.checkBox.setChecked(!isChecked);
	}

}
