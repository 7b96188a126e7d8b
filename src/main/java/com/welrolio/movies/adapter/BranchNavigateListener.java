package com.welrolio.movies.adapter;

import android.view.View;

import com.welrolio.movies.entity.BranchInfo;

/**
 * Tap handler that opens the phone dialog of its fixed branch.
 */
final class BranchNavigateListener implements View.OnClickListener {

	private BranchInfo branch;
	private BrachListAdapter adapter;
	BranchNavigateListener(BrachListAdapter a, BranchInfo b) {
		this.adapter = a;
		this.branch = b;
	}

	@Override
	public final void onClick(View view) {
		BrachListAdapter.showPhoneDialog(adapter, branch);
	}

}
