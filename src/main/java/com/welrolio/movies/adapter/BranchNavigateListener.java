package com.welrolio.movies.adapter;

import android.view.View;

import com.welrolio.movies.entity.BranchInfo;

/**
 * Tap handler that passes its fixed branch to the adapter's navigateToBranch.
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
		adapter.navigateToBranch(branch);
	}

}
