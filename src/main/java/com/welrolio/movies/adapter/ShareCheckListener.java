/*
 * Tap handler that flips a shop row's selection. It updates the adapter's checkedMap entry for the
 * bound position and the row's shop_select checkbox together.
 */
package com.welrolio.movies.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.welrolio.movies.R;

final class ShareCheckListener implements View.OnClickListener {
	
	private int position;
	private BranchShopShareAdapter adapter;

	ShareCheckListener(BranchShopShareAdapter a, int p) {
		this.adapter = a;
		this.position = p;
	}

	@Override
	public final void onClick(View v) {
		CheckBox checkBox = (CheckBox) v.findViewById(R.id.shop_select);
		// A position with no map entry counts as unchecked, so the first tap on a row marks it
		// true.
		if (adapter.checkedMap.containsKey(position) && adapter.checkedMap.get(position)) {
			adapter.checkedMap.put(position, false);
			checkBox.setChecked(false);
		} else {
			adapter.checkedMap.put(position, true);
			checkBox.setChecked(true);
		}
	}

}
