/*
 * Tap handler bound to one branch when it is created. A click passes that same branch to the
 * adapter's openShopDetail.
 */
package com.welrolio.movies.adapter;

import android.view.View;

import com.welrolio.movies.entity.BranchInfo;

final class BranchSelectListener implements View.OnClickListener {

	private BranchInfo branch;
	private BrachListAdapter adapter;
	BranchSelectListener(BrachListAdapter a, BranchInfo b) {
		this.adapter = a;
		this.branch = b;
	}

	@Override
	public final void onClick(View view) {
		adapter.openShopDetail(branch);
	}

}
