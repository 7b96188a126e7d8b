/*
 * Remembers on the coupon adapter the checkbox that was checked most recently. Unchecking a box
 * does not clear or change the stored box.
 */
package com.welrolio.movies.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class CouponCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	private ChangeCouponAdapter adapter;

	CouponCheckChangeListener(ChangeCouponAdapter a) {
		this.adapter = a;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.selectedCheckBox = (CheckBox) buttonView;
		}
	}
	
}
