/*
 * Stores the clicked row's position as the dialog's selected index, then tells the adapter its
 * data changed so the rows are drawn again with the new selection.
 */
package com.welrolio.movies.views;

import android.view.View;
import android.widget.AdapterView;

final class WelrolioListDialogItemClickListener implements AdapterView.OnItemClickListener {
	private WelrolioListDialog dialog;
	private WelrolioListDialogAdapter adapter;

	WelrolioListDialogItemClickListener(WelrolioListDialog dialog, WelrolioListDialogAdapter adapter) {
		this.dialog = dialog;
		this.adapter = adapter;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The position is stored as given, with no range check.
		this.dialog.selectedIndex = position;
		this.adapter.notifyDataSetChanged();
	}
}
