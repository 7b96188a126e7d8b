/*
 * Writes each check box's new state into the adapter's checkedStates, keyed by the row position
 * given when the listener was made.
 */
package com.welrolio.movies.adapter;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	private CodePwdShareAdapter adapter;
	private int position;

	CheckedChangeListener(CodePwdShareAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The position is fixed at construction, so a row reused for another index needs a new
		// listener to record under that index.
		adapter.checkedStates.put(this.position, isChecked);
	}

}
